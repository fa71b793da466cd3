/*
 * Connects each view of the referral layout to its matching field on a ReferralActivity and later
 * clears those fields. bind looks up each required view by resource id inside the given source,
 * casts it to the field's declared type and stores it on the target. unbind sets the same twelve
 * fields back to null. Because every lookup is a required one, bind has to run after the layout
 * holding all these ids has been set.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.ui.widget.WDGridLayout;

public class ReferralActivity$$ViewBinder<T extends ReferralActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The trailing string names the field so that ButterKnife's failure, raised when a required id
    // is absent, says which binding could not be made.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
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
    view = finder.findRequiredView(source, R.id.text_view_status, "field 'textViewStatus'");
    target.textViewStatus = finder.castView(view, R.id.text_view_status, "field 'textViewStatus'");
    view = finder.findRequiredView(source, R.id.gridlayout, "field 'gridLayout'");
    target.gridLayout = finder.castView(view, R.id.gridlayout, "field 'gridLayout'");
    view = finder.findRequiredView(source, R.id.edit_text_income, "field 'editTextIncome'");
    target.editTextIncome = finder.castView(view, R.id.edit_text_income, "field 'editTextIncome'");
    // viewFinishedMark is declared as a plain View, so the found view is stored directly without
    // the castView step that every other field goes through.
    view = finder.findRequiredView(source, R.id.image_view_finished, "field 'viewFinishedMark'");
    target.viewFinishedMark = view;
  }

  /**
   * Clears exactly the fields bind assigned, so the target no longer references the views after it
   * is unbound.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.textViewDate = null;
    target.textViewFromUser = null;
    target.textViewToUser = null;
    target.textViewName = null;
    target.textViewPhone = null;
    target.textViewNote = null;
    target.textViewEmr = null;
    target.textViewStatus = null;
    target.gridLayout = null;
    target.editTextIncome = null;
    target.viewFinishedMark = null;
  }
}
