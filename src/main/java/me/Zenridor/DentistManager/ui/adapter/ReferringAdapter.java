/*
 * Builds a RecyclerView list with a grid of referral relations at row 0 and a sub header at row 1.
 * After them come referrals grouped by their formatted date, with a gap row between groups.
 * rebuild fills three maps: date text to referrals, adapter position to referral, and position to
 * view type. getItemCount, getItemViewType and onBindViewHolder read these maps. Relations are not
 * in the maps; the grid reads the relation list directly whenever row 0 is bound, so relation
 * changes only need row 0 redrawn. Click handling goes through listener objects that are given
 * this adapter and reach its callback through the static accessors.
 */
package me.Zenridor.DentistManager.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Zenridor.DentistManager.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

import me.Zenridor.DentistManager.model.Appointment;
import me.Zenridor.DentistManager.model.AppointmentStatus;
import me.Zenridor.DentistManager.model.Referral;
import me.Zenridor.DentistManager.model.ReferralRelation;
import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.ui.widget.WDGridLayout;
import me.Zenridor.DentistManager.utils.DateUtils;

import unnamed.ReferralClickListener;
import unnamed.ReferralActionListener;
import unnamed.ReferralRelationClickListener;
import unnamed.ReferringViewHolder;

public class ReferringAdapter extends RecyclerView.Adapter<ReferringViewHolder> {

  private Context context;
  private ArrayList<ReferralRelation> referralRelations;
  private ArrayList<Referral> referrals;
  private ReferralRelationItemClickListener referralRelationClickListener;
  private LinkedHashMap<String, ArrayList<Referral>> referralsBySection;
  private HashMap<Integer, Referral> referralsByPosition;
  // View types: 1 = relation grid, 2 = sub header, 3 = section gap,
  // 4 = first referral of a date, 5 = further referral of the same date
  private HashMap<Integer, Integer> viewTypes;

  public static ReferralRelationItemClickListener getReferralRelationClickListener(ReferringAdapter adapter) {
    return adapter.referralRelationClickListener;
  }

  public static ArrayList<ReferralRelation> getReferralRelations(ReferringAdapter adapter) {
    return adapter.referralRelations;
  }

  /**
   * rebuild is not called here; referrals stay null until setReferrals, so the list starts as the
   * grid row alone.
   */
  public ReferringAdapter(Context context, ArrayList<ReferralRelation> referralRelations) {
    this.context = context;
    this.referralRelations = referralRelations;
  }

  @Override
  public ReferringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Types 4 and 5 keep this default layout; they differ only in whether the date is visible.
    int id = R.layout.item_referral;
    if (viewType == 1) {
      id = R.layout.gridlayout_referral_relation;
    } else if (viewType == 2) {
      id = R.layout.item_referral_subheader;
    } else if (viewType == 3) {
      id = R.layout.item_referral_section;
    }
    View itemView = LayoutInflater.from(context).inflate(id, parent, false);

    return new ReferringViewHolder(this, itemView, viewType);
  }

  @Override
  public void onBindViewHolder(ReferringViewHolder holder, int position) {
    int viewType = getItemViewType(position);

    if (viewType == 1) {
      populateRelationGrid(holder.gridLayout);
    } else if (viewType == 4 || viewType == 5) {
      boolean showDate = (viewType == 4);

      // INVISIBLE rather than GONE keeps the date's space in the layout, so later referrals of a
      // date line up with the first.
      holder.dateText.setVisibility(showDate ? View.VISIBLE : View.INVISIBLE);
      Referral referral = referralsByPosition.get(position);
      holder.dateText.setText(formatSectionDate(referral.getCreatedAt()));

      User toDoctor = referral.getToDoctor();
      if (toDoctor != null) {
        holder.nameText.setText(toDoctor.getDisplayName());
        // An empty or missing avatar clears the image so a recycled row does not show another
        // doctor's picture.
        if (toDoctor.getAvatar() != null && !toDoctor.getAvatar().isEmpty())
          holder.icon.setImageURI(Uri.parse(toDoctor.getAvatar()));
        else
          holder.icon.setImageURI(null);
      }
      Appointment appointment = referral.getAppointment();
      if (appointment != null) {
        holder.detailsText.setText(appointment.getHumanReadableStatus());
        // statusIcon returns 0 for statuses it does not list, which sets no drawable.
        holder.detailsText.setCompoundDrawablesWithIntrinsicBounds(statusIcon(appointment.getAppointmentStatus()), 0, 0, 0);
      } else {
        holder.detailsText.setText(null);
        holder.detailsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      }
      holder.itemView.setOnClickListener(new ReferralClickListener(this, referral));
    }
  }

  @Override
  public int getItemCount() {
    if (isEmpty()) {
      // With neither relations nor referrals the list has no rows at all, not even the grid.
      return 0;
    }
    if (referrals == null || referrals.isEmpty()) {
      // Relations but no referrals: only the grid row is shown.
      return 1;
    } else {
      // The count adds one row per date key, but rebuild puts a gap only before the second and
      // later dates, so the last position has no map entry and falls back to a gap row. For
      // example, referrals on dates A, A, B give 3 + 2 + 2 = 7 rows: grid 0, sub header 1, A at 2
      // (type 4), A at 3 (type 5), gap 4, B at 5 (type 4), and position 6 resolved by the
      // fallback.
      return referrals.size() + 2 + referralsBySection.keySet().size();
    }
  }

  @Override
  public int getItemViewType(int position) {
    int type;
    try {
      type = viewTypes.get(position);
    } catch (NullPointerException ignored) {
      // The exception comes from a null map (no referrals built yet) or from unboxing a missing
      // position: position 0 becomes the grid and any other position a gap row.
      type = position == 0 ? 1 : 3;
    }
    return type;
  }

  public void setReferralRelations(ArrayList<ReferralRelation> referralRelations) {
    this.referralRelations = referralRelations;
    // No rebuild is needed because relations are read directly when the grid binds.
    notifyDataSetChanged();
  }

  public void setReferrals(ArrayList<Referral> referrals) {
    this.referrals = referrals;
    rebuild();
    notifyDataSetChanged();
  }

  private void rebuild() {
    // An empty list keeps the old maps; getItemCount then returns 1 and only position 0, the grid,
    // is read.
    if (referrals == null || referrals.isEmpty())
      return;

    viewTypes = null;
    referralsByPosition = null;

    referralsBySection = new LinkedHashMap<>(referrals.size());
    referralsByPosition = new HashMap<>(referrals.size());
    viewTypes = new HashMap<>(referrals.size());

    viewTypes.put(0, 1);
    viewTypes.put(1, 2);

    // Referral rows start after the grid at 0 and the sub header at 1.
    int position = 2;
    for (Referral referral : referrals) {
      String title = formatSectionDate(referral.getCreatedAt());
      ArrayList<Referral> list = referralsBySection.get(title);
      // A date already seen adds only a type-5 row at the next position, so grouping on screen
      // follows the list's own order.
      if (list != null) {
        list.add(referral);
        referralsByPosition.put(position, referral);
        viewTypes.put(position, 5);
        position++;
        continue;
      }

      // No gap before the first date, so the sub header sits directly above the first referral.
      if (!referralsBySection.isEmpty()) {
        referralsBySection.put(title, new ArrayList<>(0));
        viewTypes.put(position, 3);
        position++;
      }

      ArrayList<Referral> tmp = new ArrayList<>();
      tmp.add(referral);
      referralsBySection.put(title, tmp);

      referralsByPosition.put(position, referral);
      viewTypes.put(position, 4);

      position++;
    }
  }

  private String formatSectionDate(Date date) {
    // The same formatted text is both the grouping key and the date shown, so referrals whose
    // dates format the same share one section; the pattern is looked up from resources on every
    // call.
    return DateUtils.getDateFormat(context.getString(R.string.appoingment_date_format_M_d)).format(date);
  }

  private int statusIcon(AppointmentStatus status) {
    int res;
    // status must be non-null, since a switch on a null enum value throws a NullPointerException.
    switch (status) {
      case INITIATED:
      case PENDING:
      case BOOKED:
        res = R.drawable.ic_referring_waiting;
        break;
      case ABORTED:
      case OVERDUE:
        res = R.drawable.ic_referring_canceled;
        break;
      case FINISHED:
        res = R.drawable.ic_referring_done;
        break;
      default:
        res = 0;
    }
    return res;
  }

  public void addReferralRelation(ReferralRelation referralRelation) {
    if (referralRelations == null) {
      referralRelations = new ArrayList<>();
    }
    referralRelations.add(referralRelation);
    // Only the grid row shows relations, so only position 0 is redrawn.
    notifyItemChanged(0);
  }

  public void removeReferralRelation(ReferralRelation referralRelation) {
    referralRelations.remove(referralRelation);
    notifyItemChanged(0);
  }

  public void setReferralRelationItemClickListener(ReferralRelationItemClickListener clickListener) {
    this.referralRelationClickListener = clickListener;
  }

  public boolean isEmpty() {
    return (referralRelations == null || referralRelations.isEmpty()) &&
            (referrals == null || referrals.isEmpty());
  }

  private void populateRelationGrid(final WDGridLayout gridLayout) {
    // Holders are recycled, so cells from an earlier bind are cleared before the grid is rebuilt.
    if (gridLayout.getChildCount() != 0)
      gridLayout.removeAllViews();

    // The add cell always comes first, with no relation attached; relation cells follow in list
    // order.
    addRelationCell(gridLayout, null, true);
    if (referralRelations != null) {
      for (ReferralRelation referralRelation : referralRelations) {
        addRelationCell(gridLayout, referralRelation, false);
      }
    }
  }

  private void addRelationCell(WDGridLayout gridLayout, ReferralRelation referralRelation, boolean isAdd) {
    final View cellView;
    if (isAdd) {
      cellView = LayoutInflater.from(context).inflate(R.layout.item_referral_header_cell_add, gridLayout, false);
    } else {
      cellView = LayoutInflater.from(context).inflate(R.layout.item_referral_header_cell, gridLayout, false);
      ImageView iconImageView = ButterKnife.findById(cellView, R.id.image_view_icon);
      TextView nameTextView = ButterKnife.findById(cellView, R.id.text_view_name);
      User userB = referralRelation.getUserB();
      if (userB != null) {
        if (userB.getAvatar() != null && !userB.getAvatar().isEmpty()) {
          iconImageView.setImageURI(Uri.parse(userB.getAvatar()));
        }
        nameTextView.setText(userB.getDisplayName());
      }
      // Only relation cells get the action handler; the add cell has no such view to look up.
      cellView.findViewById(R.id.text_view_action).setOnClickListener(new ReferralActionListener(this, referralRelation));
    }

    gridLayout.addGridCell(cellView);

    // For the add cell the click listener receives a null relation.
    cellView.setOnClickListener(new ReferralRelationClickListener(this, referralRelation));
  }

  public interface ReferralRelationItemClickListener {
    void onReferralRelationClick(ReferralRelation referralRelation);
    void onReferralAction(View itemView, ReferralRelation referralRelation);
    void onReferralClick(Referral referral);
    void onInviteReferralRelation(boolean addRelation);
  }
}
