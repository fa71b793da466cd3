/*
 * Shows the promotion screen, which offers two actions: creating coupons through an in-app
 * utility, and opening the promotion introduction activity. onCreateView inflates the layout, then
 * onViewCreated binds it so that taps on the two rows reach onClick, which dispatches on the
 * tapped view's id.
 */
package me.Zenridor.DentistManager.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.ui.BaseFragment;
import me.Zenridor.DentistManager.ui.activity.PromotionIntroActivity;
import me.Zenridor.DentistManager.utils.InAppUtils;

public class PromotionFragment extends BaseFragment {

    // Fragment start life cycle functions.
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_promotion, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come after inflation, because the binder looks up both row ids in the
        // created view, and it is this call that wires the taps to onClick.
        ButterKnife.bind(this, view);

    }
    // Fragment end life cycle functions.

    // ButterKnife start click function.
    @OnClick({R.id.layout_promotion_coupon, R.id.layout_promotion_review})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.layout_promotion_coupon:
                InAppUtils.jumpToCreateCoupons(getActivity());
                break;
            case R.id.layout_promotion_review:
                Intent intent = new Intent(getActivity(), PromotionIntroActivity.class);
                startActivity(intent);
                break;
            // Only the two ids named in @OnClick are wired to this method, so this branch does
            // nothing.
            default:
                break;
        }
    }
    // ButterKnife end click function.
}
