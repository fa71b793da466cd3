/*
 * Fills the twenty view fields of ReceivingActivity from the receiving layout and wires the submit
 * button's click listener. unbind sets the same twenty fields back to null. Each lookup goes
 * through findRequiredView, so a missing id stops binding with an error naming the field. castView
 * then checks the view's type before it is assigned.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.Zenridor.DentistManager.R;

import unnamed.ReceivingClickListener;

public class ReceivingActivity$$ViewBinder<T extends ReceivingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is independent and reuses the single view local, so the order of the pairs below
   * only follows the field list.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // The castView result is typed by the field it is assigned to, here Toolbar, so a view of
    // another class in the layout fails at this point.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.text_view_title, "field 'textViewTitle'");
    target.textViewTitle = finder.castView(view, R.id.text_view_title, "field 'textViewTitle'");
    view = finder.findRequiredView(source, R.id.text_view_date, "field 'textViewDate'");
    target.textViewDate = finder.castView(view, R.id.text_view_date, "field 'textViewDate'");
    view = finder.findRequiredView(source, R.id.text_view_from_user, "field 'textViewFromUser'");
    target.textViewFromUser = finder.castView(view, R.id.text_view_from_user, "field 'textViewFromUser'");
    view = finder.findRequiredView(source, R.id.text_view_to_user, "field 'textViewToUser'");
    target.textViewToUser = finder.castView(view, R.id.text_view_to_user, "field 'textViewToUser'");
    view = finder.findRequiredView(source, R.id.text_view_name, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.text_view_name, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.text_view_phone, "field 'textViewPhone'");
    target.textViewPhone = finder.castView(view, R.id.text_view_phone, "field 'textViewPhone'");
    view = finder.findRequiredView(source, R.id.text_view_note, "field 'textViewNote'");
    target.textViewNote = finder.castView(view, R.id.text_view_note, "field 'textViewNote'");
    view = finder.findRequiredView(source, R.id.text_view_emr, "field 'textViewEmr'");
    target.textViewEmr = finder.castView(view, R.id.text_view_emr, "field 'textViewEmr'");
    view = finder.findRequiredView(source, R.id.text_view_appointment_time, "field 'textViewAppointmentTime'");
    target.textViewAppointmentTime = finder.castView(view, R.id.text_view_appointment_time, "field 'textViewAppointmentTime'");
    view = finder.findRequiredView(source, R.id.text_view_couponpack_name, "field 'textViewCouponPackName'");
    target.textViewCouponPackName = finder.castView(view, R.id.text_view_couponpack_name, "field 'textViewCouponPackName'");
    view = finder.findRequiredView(source, R.id.layout_coupon_pack, "field 'layoutCouponPack'");
    target.layoutCouponPack = finder.castView(view, R.id.layout_coupon_pack, "field 'layoutCouponPack'");
    view = finder.findRequiredView(source, R.id.layout_item_consumed_coupon_pack, "field 'layoutItemConsumedCouponPack'");
    // The field is declared as a plain View, so the found view is assigned without castView. The
    // same holds for layoutReceivingCost and viewFinishedMark.
    target.layoutItemConsumedCouponPack = view;
    view = finder.findRequiredView(source, R.id.layout_consumed_coupon_pack, "field 'layoutConsumedCouponPack'");
    target.layoutConsumedCouponPack = finder.castView(view, R.id.layout_consumed_coupon_pack, "field 'layoutConsumedCouponPack'");
    view = finder.findRequiredView(source, R.id.layout_receiving_cost, "field 'layoutReceivingCost'");
    target.layoutReceivingCost = view;
    view = finder.findRequiredView(source, R.id.edit_text_cost, "field 'editTextCost'");
    target.editTextCost = finder.castView(view, R.id.edit_text_cost, "field 'editTextCost'");
    view = finder.findRequiredView(source, R.id.text_view_hint, "field 'textViewHint'");
    target.textViewHint = finder.castView(view, R.id.text_view_hint, "field 'textViewHint'");
    view = finder.findRequiredView(source, R.id.image_view_finished, "field 'viewFinishedMark'");
    target.viewFinishedMark = view;
    // One lookup serves two bindings, the Button field and the click listener, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.button_submit, "field 'buttonSubmit' and method 'onClick'");
    target.buttonSubmit = finder.castView(view, R.id.button_submit, "field 'buttonSubmit'");
    // The listener is given both this binder and the target activity.
    view.setOnClickListener(new ReceivingClickListener(this, target));
    view = finder.findRequiredView(source, R.id.gridlayout, "field 'gridLayout'");
    // castView produces the custom WDGridLayout type declared on the field.
    target.gridLayout = finder.castView(view, R.id.gridlayout, "field 'gridLayout'");
  }

  /**
   * Clears every field set in bind, including the three plain View fields. The click listener set
   * on the submit button is not removed here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.textViewTitle = null;
    target.textViewDate = null;
    target.textViewFromUser = null;
    target.textViewToUser = null;
    target.textViewName = null;
    target.textViewPhone = null;
    target.textViewNote = null;
    target.textViewEmr = null;
    target.textViewAppointmentTime = null;
    target.textViewCouponPackName = null;
    target.layoutCouponPack = null;
    target.layoutItemConsumedCouponPack = null;
    target.layoutConsumedCouponPack = null;
    target.layoutReceivingCost = null;
    target.editTextCost = null;
    target.textViewHint = null;
    target.viewFinishedMark = null;
    target.buttonSubmit = null;
    target.gridLayout = null;
  }
}
