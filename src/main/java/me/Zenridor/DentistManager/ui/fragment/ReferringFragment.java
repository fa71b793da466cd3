/*
 * Shows the signed-in doctor's referral relations and referrals in a swipe-to-refresh list, with
 * an empty view that offers an invite. The first display loads from the local database and falls
 * back to the network, while pull-to-refresh always asks the network. Network answers come back
 * through callback classes in another package, and those classes reach the private steps here
 * through the public static accessors. shareInvitation sends a token link through the WeChat SDK
 * and then waits for a response notification to refresh once. A referral-created notification
 * reloads the referral list.
 */
package me.Zenridor.DentistManager.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Zenridor.DentistManager.R;
import com.cocosw.bottomsheet.BottomSheet;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.Zenridor.DentistManager.client.ReferralClient;
import me.Zenridor.DentistManager.database.DaoHelper;
import me.Zenridor.DentistManager.database.DatabaseHelper;
import me.Zenridor.DentistManager.model.Referral;
import me.Zenridor.DentistManager.model.ReferralRelation;
import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.network.TypedJSONString;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.notification.NSNotification;
import me.Zenridor.DentistManager.notification.NSNotificationCenter;
import me.Zenridor.DentistManager.notification.NSNotificationObserver;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.BaseFragment;
import me.Zenridor.DentistManager.ui.activity.CreateReferralActivity;
import me.Zenridor.DentistManager.ui.activity.ReferralActivity;
import me.Zenridor.DentistManager.ui.adapter.ReferringAdapter;
import me.Zenridor.DentistManager.ui.adapter.ReferringAdapter.ReferralRelationItemClickListener;
import me.Zenridor.DentistManager.ui.view.WDEmptyView;
import me.Zenridor.DentistManager.utils.BitmapUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.mime.TypedString;

import unnamed.ReferringInviteClickListener;
import unnamed.ReferringRefreshRunnable;
import unnamed.ReferringMenuItemListener;
import unnamed.ReferralRelationDeleteMenuListener;
import unnamed.ReferralRelationsLoadCallback;
import unnamed.ReferralsLoadCallback;
import unnamed.ReferralRelationRemoveCallback;
import unnamed.ReferralRelationAddCallback;
import unnamed.RelationTokenCallback;

/**
 * Acts as refresh listener, notification observer and adapter item listener, so every user action
 * on the list arrives at this one object.
 */
public class ReferringFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, NSNotificationObserver,
        ReferralRelationItemClickListener {

    /**
     * Holds both relation rows and referral rows; updateEmptyView asks it whether it has any.
     */
    public ReferringAdapter adapter;

    @Bind(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.empty_view)
    public WDEmptyView emptyView;

    /**
     * Created on the first share and reused for later shares.
     */
    IWXAPI wxApi;

    // Accessors for the listeners and callbacks in the unnamed package
    public static ArrayList filterRelations(ReferringFragment fragment, ArrayList list) {
        return fragment.filterRelations(list);
    }

    public static void createRelation(ReferringFragment fragment) {
        fragment.createRelation();
    }

    public static void shareInvitation(ReferringFragment fragment, String token) {
        fragment.shareInvitation(token);
    }

    public static void deleteRelation(ReferringFragment fragment, ReferralRelation referralRelation) {
        fragment.deleteRelation(referralRelation);
    }

    public static void createIncomingRelation(ReferringFragment fragment) {
        fragment.createIncomingRelation();
    }

    public static void loadReferrals(ReferringFragment fragment) {
        fragment.loadReferrals();
    }

    public static void updateEmptyView(ReferringFragment fragment) {
        fragment.updateEmptyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_referring, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Starts with no data; rows arrive from loadData or from the load callbacks.
        adapter = new ReferringAdapter(getActivity(), null);
        adapter.setReferralRelationItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout.setOnRefreshListener(this);
        // Hidden until a load finishes, so it does not appear before the cache or the network has
        // answered.
        emptyView.setVisibility(View.GONE);
        emptyView.setActionListener(new ReferringInviteClickListener(this));
        // true tries the database first; the network is asked only when both cached lists are
        // empty.
        loadData(true);
    }

    @Override
    public void onAddNotificationObserver() {
        // Only the referral-created name stays registered for the fragment's lifetime; the WeChat
        // response name is added per share in shareInvitation and removed in onNotify.
        NSNotificationCenter.getInstance().addObserver("notification_name_referral_created", this);
    }

    @Override
    public void onRemoveNotificationObserver() {
        NSNotificationCenter.getInstance().removeObserver("notification_name_referral_created", this);
    }

    @Override
    public void onNotify(NSNotification notification) {
        // One-shot: after the first WeChat response the observer is removed whatever the outcome,
        // even with a null payload. Only errCode 0 posts a refresh onto the layout's message
        // queue.
        if ("notification_name_on_wechat_response".equals(notification.name)) {
            BaseResp resp = (BaseResp) notification.obj;
            if (resp != null) {
                if (resp.errCode == 0) {
                    swipeRefreshLayout.post(new ReferringRefreshRunnable(this));
                }
            }
            NSNotificationCenter.getInstance().removeObserver("notification_name_on_wechat_response", this);
        } else if ("notification_name_referral_created".equals(notification.name)){
            // Reloads only the referrals; the relation list is left as it is.
            loadReferrals();
        }
    }

    @Override
    public void onRefresh() {
        // loadReferrals reads isRefreshing to decide whether it also needs a loading dialog, so
        // the flag is set before loading.
        swipeRefreshLayout.setRefreshing(true);
        // false skips the cache, so a pull always goes to the network.
        loadData(false);
    }

    @Override
    public void onReferralRelationClick(ReferralRelation referralRelation) {
        // filterRelations keeps only rows whose user A is the signed-in user, so user B is the
        // other doctor, who becomes the target of the new referral.
        User toDoctor = referralRelation.getUserB();
        startActivity(new Intent(getActivity(), CreateReferralActivity.class).putExtra("user", toDoctor));
    }

    @Override
    public void onReferralClick(Referral referral) {
        startActivity(new Intent(getActivity(), ReferralActivity.class).putExtra("referral", referral));
    }

    @Override
    public void onInviteReferralRelation(boolean isSelfReferralRelation) {
        // The flag picks the menu for the user's own relation or for someone else's; both menus
        // share one listener.
        new BottomSheet.Builder(getActivity())
                .sheet(isSelfReferralRelation ? R.menu.menu_invite_referral_relation_self : R.menu.menu_invite_referral_relation)
                .listener(new ReferringMenuItemListener(this))
                .show();
    }

    @Override
    public void onReferralAction(View anchor, final ReferralRelation referralRelation) {
        // Anchored to the tapped row's view; the listener holds the relation, so its delete item
        // acts on that row.
        PopupMenu popupMenu = new PopupMenu(getActivity(), anchor);
        popupMenu.inflate(R.menu.menu_invite_referral_relation_delete);
        popupMenu.setOnMenuItemClickListener(new ReferralRelationDeleteMenuListener(this, referralRelation));
        popupMenu.show();
    }

    /**
     * With cachedData true, shows the stored relations and referrals and stops if at least one
     * list has rows. For example, 0 relations and 2 referrals stops here, while 0 and 0 falls
     * through. Otherwise, and always with cachedData false, it requests relations from the server,
     * and the callback takes over updating the list.
     */
    private void loadData(boolean cachedData) {
        if (cachedData) {
            List<ReferralRelation> referralRelations = DaoHelper.query(DatabaseHelper.getInstance(getActivity()), ReferralRelation.class);
            List<Referral> referrals = DaoHelper.query(DatabaseHelper.getInstance(getActivity()), Referral.class);
            if (!(referrals.isEmpty() && referralRelations.isEmpty())) {
                // The adapter setters take ArrayLists, so the queried lists are copied into new
                // ones.
                adapter.setReferralRelations(new ArrayList<ReferralRelation>(referralRelations));
                adapter.setReferrals(new ArrayList<Referral>(referrals));
                // Clears both progress indicators, since either one may be showing depending on
                // what started the load.
                dismissLoadingDialog();
                swipeRefreshLayout.setRefreshing(false);
                updateEmptyView();
                return;
            }
        }

        WDNetworkClient.getInstance().defaultClient().create(ReferralClient.class).getReferralRelations(new ReferralRelationsLoadCallback(this));
    }

    private void updateEmptyView() {
        boolean show = adapter.isEmpty();
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps only accepted relations whose user A is the signed-in user, so the cells show their
     * user B, the doctor referred to. The list is changed in place and returned. Null or empty
     * input is returned as is. For example, [accepted/A=me, pending/A=me, accepted/A=other]
     * becomes [accepted/A=me].
     */
    private ArrayList<ReferralRelation> filterRelations(ArrayList<ReferralRelation> referralRelations) {
        if (referralRelations != null && !referralRelations.isEmpty()) {
            Iterator<ReferralRelation> iterator = referralRelations.iterator();
            while (iterator.hasNext()) {
                ReferralRelation referralRelation = iterator.next();
                if (!referralRelation.isStatusAccepted()) {
                    iterator.remove();
                    continue;
                }
                if (referralRelation.getUserIDA() != UserSession.getInstance().getUser().getUserID()) {
                    iterator.remove();
                }
            }
        }
        return referralRelations;
    }

    private void loadReferrals() {
        // A pull-to-refresh already shows its spinner, so the dialog appears only for other
        // triggers, such as the referral-created notification.
        if (!swipeRefreshLayout.isRefreshing()) {
            showLoadingDialog();
        }
        WDNetworkClient.getInstance().defaultClient().create(ReferralClient.class).getReferrals(new ReferralsLoadCallback(this));
    }

    private void deleteRelation(ReferralRelation referralRelation) {
        showLoadingDialog();
        // The relation goes to the callback together with the request, so the callback knows which
        // row the server's answer refers to.
        WDNetworkClient.getInstance().defaultClient().create(ReferralClient.class).deleteReferralRelationByID(referralRelation.getReferralRelationID(), new ReferralRelationRemoveCallback(this, referralRelation));
    }

    private void createRelation() {
        showLoadingDialog();
        JSONObject bodyData = new JSONObject();
        try {
            // The body carries the signed-in user's own ID as doctorId; a JSONException skips the
            // request and nothing is sent.
            bodyData.put("doctorId", UserSession.getInstance().getUser().getUserID());
            WDNetworkClient.getInstance().defaultClient().create(ReferralClient.class)
                    .createReferralRelationByDoctorId(new TypedJSONString(bodyData.toString()), new ReferralRelationAddCallback(this));
        } catch (JSONException e) {
            // error, just return
        }
    }

    private void createIncomingRelation() {
        showLoadingDialog();
        // Posts to the "incoming" kind with an empty text body; RelationTokenCallback handles the
        // server's answer.
        WDNetworkClient.getInstance().defaultClient().create(ReferralClient.class).createReferralRelation("incoming", new TypedString(""), new RelationTokenCallback(this));
    }

    private void shareInvitation(String token) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        }

        WXMediaMessage msg = new WXMediaMessage();

        // The title format string takes the signed-in user's display name as its one argument.
        msg.title = String.format(getString(R.string.wechat_referral_invite_title), UserSession.getInstance().getUser().getDisplayName());
        msg.description = getString(R.string.wechat_referral_invite_description);

        // The shared page link ends in the given token.
        WXWebpageObject webPage = new WXWebpageObject(buildInviteUrl(token));
        msg.mediaObject = webPage;
        msg.setThumbImage(BitmapUtils.getAppIcon(getActivity()));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // WXSceneSession sends the message to a single chat rather than to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        wxApi.sendReq(req);
        // Registered only after the request is sent; onNotify removes it on the first response, so
        // each share observes one response.
        NSNotificationCenter.getInstance().addObserver("notification_name_on_wechat_response", this);
    }

    private String buildInviteUrl(String token) {
        // Inserts the token as the last path segment of the invitation page address.
        return String.format("https://dentist-app.example/oa/doctor/invitations/referring-invitations/%s", token);
    }
}
