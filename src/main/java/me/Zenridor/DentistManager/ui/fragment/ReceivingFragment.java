/*
 * Shows appointments split into three stacked tabs (scheduled, unscheduled and finished), each
 * with its own adapter and recycler view. onViewCreated builds the adapters and registers a global
 * layout listener on the root view. Listener classes outside the package reach the private tab,
 * load and empty-state methods through the static entry points. Selecting a tab, or receiving an
 * appointment-status notification, triggers loadReceivings, which flags the adapter as refreshing
 * and requests that tab's statuses through ReceivingClient. Tab state lives in currentTab and
 * currentAdapter, which stay unset until the first selectTab call.
 */
package me.Zenridor.DentistManager.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zenridor.DentistManager.R;

import java.util.ArrayList;

import me.Zenridor.DentistManager.client.ReceivingClient;
import me.Zenridor.DentistManager.model.Appointment;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.notification.NSNotification;
import me.Zenridor.DentistManager.notification.NSNotificationCenter;
import me.Zenridor.DentistManager.notification.NSNotificationObserver;
import me.Zenridor.DentistManager.ui.BaseActivity;
import me.Zenridor.DentistManager.ui.BaseFragment;
import me.Zenridor.DentistManager.ui.activity.InviteIntroActivity;
import me.Zenridor.DentistManager.ui.activity.ReceivingActivity;
import me.Zenridor.DentistManager.ui.adapter.ReceivingAdapter;
import me.Zenridor.DentistManager.ui.view.WDEmptyView;
import me.Zenridor.DentistManager.ui.view.WDReceivingLayout;
import me.Zenridor.DentistManager.ui.view.WDReceivingTabLayout;

import unnamed.ReceivingInviteClickListener;
import unnamed.ReceivingLayoutListener;
import unnamed.ReceivingLoadCallback;

public class ReceivingFragment extends BaseFragment 
    implements NSNotificationObserver, ReceivingAdapter.OnItemClickListener {

    @Bind(R.id.receivings_layout)
    WDReceivingLayout receivingLayout;

    @Bind(R.id.layout_scheduled)
    WDReceivingTabLayout layoutScheduled;
    @Bind(R.id.layout_unscheduled)
    WDReceivingTabLayout layoutUnscheduled;
    @Bind(R.id.layout_finished)
    WDReceivingTabLayout layoutFinished;

    @Bind(R.id.recycler_view_scheduled)
    RecyclerView recyclerViewScheduled;

    @Bind(R.id.recycler_view_unscheduled)
    RecyclerView recyclerViewUnscheduled;

    @Bind(R.id.recycler_view_finished)
    RecyclerView recyclerViewFinished;

    @Bind(R.id.empty_view)
    WDEmptyView emptyView;

    /**
     * selectTab adds this to the tab height to size the front tab. It is 0 until something assigns
     * it, in which case the front tab gets only the tab height.
     */
    public int firstViewExtraHeight;

    /**
     * This starts at 0, which matches no tab code, so the first selectTab call is never skipped.
     * Afterwards it holds the last tab passed to selectTab.
     */
    int currentTab;
    ReceivingAdapter currentAdapter;
    ReceivingAdapter scheduledAdapter;
    public ReceivingAdapter unscheduledAdapter;
    public ReceivingAdapter finishedAdapter;


    /**
     * These codes select the layouts and serve as each adapter's type. Any other value falls into
     * the finished branch in selectTab, onRefresh and loadReceivings.
     */
    public final int scheduledTab = 1;
    public final int unscheduledTab = 2;
    public final int finishedTab = 3;

    /**
     * Color.parseColor turns these into each adapter's theme color, and it throws
     * IllegalArgumentException on a malformed string.
     */
    final String scheduledColor = "#bdbdbd";
    final String unscheduledColor = "#f1b000";
    final String finishedColor = "#d68282";

    // Entry points for the listener classes, which live outside this package.
    public static void updateEmptyState(ReceivingFragment fragment) {
        // Each entry point forwards to the private method of the same name, so those classes can
        // call it while it stays private.
        fragment.updateEmptyState();
    }

    public static void selectTab(ReceivingFragment fragment, int tab) {
        fragment.selectTab(tab);
    }

    public static void loadReceivings(ReceivingFragment fragment, ReceivingAdapter adapter, int type,
            boolean isTabRefresh) {
        fragment.loadReceivings(adapter, type, isTabRefresh);
    }

    // Fragment start life cycle functions.
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_receiving, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must run first, because every line below uses the @Bind fields that it fills.
        ButterKnife.bind(this, view);

        // The empty view stays hidden until updateEmptyState finds all three lists loaded and
        // empty.
        emptyView.setVisibility(View.GONE);
        emptyView.setActionListener(new ReceivingInviteClickListener(this));

        // The three adapters differ only in tab code, title, color string and list, and each
        // reports item clicks to this fragment.
        scheduledAdapter = new ReceivingAdapter(getActivity(), null, scheduledTab);
        scheduledAdapter.setTitle(getString(R.string.appointment_scheduled));
        scheduledAdapter.setThemeColor(Color.parseColor(scheduledColor));
        scheduledAdapter.setOnItemClickListener(this);

        unscheduledAdapter = new ReceivingAdapter(getActivity(), null, unscheduledTab);
        unscheduledAdapter.setTitle(getString(R.string.appointment_unscheduled));
        unscheduledAdapter.setThemeColor(Color.parseColor(unscheduledColor));
        unscheduledAdapter.setOnItemClickListener(this);

        finishedAdapter = new ReceivingAdapter(getActivity(), null, finishedTab);
        finishedAdapter.setTitle(getString(R.string.appointment_finished));
        finishedAdapter.setThemeColor(Color.parseColor(finishedColor));
        finishedAdapter.setOnItemClickListener(this);

        recyclerViewScheduled.setAdapter(scheduledAdapter);
        recyclerViewScheduled.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerViewUnscheduled.setAdapter(unscheduledAdapter);
        recyclerViewUnscheduled.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerViewFinished.setAdapter(finishedAdapter);
        recyclerViewFinished.setLayoutManager(new LinearLayoutManager(getActivity()));

        View rootView = ButterKnife.findById(view, R.id.layout_root);
        // The listener runs on global layout passes of this view hierarchy and receives both this
        // fragment and the root view.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ReceivingLayoutListener(this, rootView));

        // The dialog is shown before any load is issued; loadReceivings shows it again for each
        // request.
        showLoadingDialog();
    }
    // Fragment end life cycle functions.


    // ButterKnife start click function.
    @OnClick(R.id.text_view_receiving_layout_banner_action)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.text_view_receiving_layout_banner_action:
                onInviteFriends();
                break;
            default:
                break;
        }
    }
    // ButterKnife end click function.

    private void selectTab(int tab) {
        // Reselecting the current tab returns at once, so neither the reload nor the restacking
        // below is repeated.
        if (currentTab == tab) {
            return;
        }

        // Any tab other than 1 or 2 selects the finished layout and adapter.
        WDReceivingTabLayout selectedLayout = null;
        if (tab == scheduledTab) {
            currentAdapter = scheduledAdapter;
            selectedLayout = layoutScheduled;
        } else if (tab == unscheduledTab) {
            currentAdapter = unscheduledAdapter;
            selectedLayout = layoutUnscheduled;
        } else {
            currentAdapter = finishedAdapter;
            selectedLayout = layoutFinished;
        }
        // Passing isTabRefresh true marks this load as coming from a tab switch, unlike the loads
        // from onRefresh.
        loadReceivings(currentAdapter, tab, true);

        // bringChildToFront moves the selected layout to the last child index. When there are four
        // children, views[0] is therefore the selected tab, and views[1] and views[2] are the tabs
        // behind it in front-to-back order.
        receivingLayout.bringChildToFront(selectedLayout);
        View[] views = new View[3];
        views[0] = receivingLayout.getChildAt(3);
        views[1] = receivingLayout.getChildAt(2);
        views[2] = receivingLayout.getChildAt(1);
        final int bannerHeight = getResources().getDimensionPixelSize(R.dimen.receiving_banner_height);
        final int tabHeight = getResources().getDimensionPixelSize(R.dimen.receiving_tab_height);
        final int spacing = getResources().getDimensionPixelSize(R.dimen.common_spacing_normal);
        for (int i = 0; i < views.length; i++) {
            // Worked example with spacing s = 10: views[0] gets padding 0/0/0/0 and translation
            // 20, views[1] gets sides 10, bottom 20 and translation 10, and views[2] gets sides
            // 20, bottom 30 and translation 0. Tabs further back are inset more, and the front tab
            // sits lowest.
            int offsetX = i * spacing;
            int offsetY = (i == 0 ? 0 : (i + 1) * spacing);
            int translationY = (views.length - (i + 1)) * spacing;
            views[i].setPadding(offsetX, 0, offsetX, offsetY);

            // Worked example with banner 100, tab 50 and spacing 10: views[0] gets max
            // 100+100-10=190 and min -50-20=-70, views[1] gets max 150 and min 20, and views[2]
            // gets max 100 and min 10.
            int extraOffsetMax = bannerHeight + (views.length - (i + 1)) * tabHeight;
            int extraOffsetMin = (views.length - i) * spacing;
            if (i == 0) {
                extraOffsetMax -= spacing;
                extraOffsetMin = -tabHeight - spacing * 2;
            }

            ((WDReceivingTabLayout)views[i]).setExtraOffsetMax(extraOffsetMax);
            ((WDReceivingTabLayout)views[i]).setExtraOffsetMin(extraOffsetMin);
            ((WDReceivingTabLayout)views[i]).setCurrentOffset(0);

            // offsetTopAndBottom shifts the laid-out position, which the next layout pass resets,
            // while setTranslationY adds a visual offset that persists across layouts.
            views[i].setTranslationY(translationY);
            views[i].offsetTopAndBottom(translationY);

            // Tabs behind the front one get half the screen height plus one tab and one spacing.
            // For example, a screen 1920 high with tab 50 and spacing 10 gives 960+50+10=1020.
            if (i != 0) {
                ViewGroup.LayoutParams layoutParams = views[i].getLayoutParams();
                layoutParams.height = ((BaseActivity)getActivity()).getScreenSize().y / 2 + tabHeight + spacing;
                views[i].setLayoutParams(layoutParams);
            }
        }

        // The loop never sizes the front tab, so its height is set here from firstViewExtraHeight.
        ViewGroup.LayoutParams layoutParams = views[0].getLayoutParams();
        layoutParams.height = firstViewExtraHeight + tabHeight;
        views[0].setLayoutParams(layoutParams);

        // currentTab is recorded last, after the loading and restacking above are done.
        currentTab = tab;
    }

    /**
     * Reloads the current tab with isTabRefresh false. The branches differ only in the type code,
     * and any currentTab other than 1 or 2 loads the finished statuses.
     */
    public void onRefresh() {
        if (currentTab == scheduledTab) {
            loadReceivings(currentAdapter, scheduledTab, false);
        } else if (currentTab == unscheduledTab) {
            loadReceivings(currentAdapter, unscheduledTab, false);
        } else {
            loadReceivings(currentAdapter, finishedTab, false);
        }
    }

    @Override
    public void onInviteFriends() {
        Intent intent = new Intent(getActivity(), InviteIntroActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBannerClick(int tab) {
        selectTab(tab);
    }

    @Override
    public void onItemClick(View view, Appointment appointment, int type) {
        Intent intent = new Intent(getActivity(), ReceivingActivity.class);
        // The appointment is sent under the "appointment" key, and the receiving activity must
        // read that same key. The type argument is not used.
        intent.putExtra("appointment", appointment);
        startActivity(intent);
    }

    @Override
    public void onAddNotificationObserver() {
        // The same name string is checked in onNotify and removed in onRemoveNotificationObserver,
        // and all three must match for refreshes to start and stop.
        NSNotificationCenter.getInstance().addObserver("notification_name_appointment_status_changed", this);
    }

    @Override
    public void onRemoveNotificationObserver() {
        NSNotificationCenter.getInstance().removeObserver("notification_name_appointment_status_changed", this);
    }

    @Override
    public void onNotify(NSNotification notification) {
        // Notifications with any other name are ignored.
        if ("notification_name_appointment_status_changed".equals(notification.name)) {
            onRefresh();
        }
    }

    private void loadReceivings(ReceivingAdapter adapter, int type, boolean isTabRefresh) {
        // The adapter is flagged as refreshing before the request, so updateEmptyState cannot show
        // the empty view while this load is pending.
        showLoadingDialog();
        adapter.setRefreshing(true);

        // Tab codes map to status names: 1 to BOOKED, 2 to INITIATED and PENDING, and anything
        // else to ABORTED, OVERDUE and FINISHED.
        ArrayList<String> statuses = new ArrayList<String>();
        if (type == scheduledTab) {
            statuses.add("BOOKED");
        } else if (type == unscheduledTab) {
            statuses.add("INITIATED");
            statuses.add("PENDING");
        } else {
            statuses.add("ABORTED");
            statuses.add("OVERDUE");
            statuses.add("FINISHED");
        }

        // The callback is built with the adapter passed in rather than currentAdapter, which ties
        // it to the tab that made this request.
        WDNetworkClient.getInstance().defaultClient().create(ReceivingClient.class)
            .getReceivings(statuses, new ReceivingLoadCallback(this, adapter));
    }

    private void updateEmptyState() {
        // The empty view appears only when no adapter is refreshing and all three are empty. For
        // example, if finished is still loading, the layout stays visible even when the other two
        // lists are empty.
        boolean isEmpty = !scheduledAdapter.isRefreshing() && !unscheduledAdapter.isRefreshing()
                && !finishedAdapter.isRefreshing() && scheduledAdapter.isEmpty() && unscheduledAdapter.isEmpty()
                && finishedAdapter.isEmpty();

        // The empty view and the stacked layout are always given opposite visibility.
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        receivingLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }
}
