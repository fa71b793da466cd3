/*
 * Lists appointments in a RecyclerView: a header row at position 0, then appointments grouped
 * under section-title rows that come from each appointment's creation time. rebuild walks the list
 * in order and fills three maps: section title to appointments, adapter position to appointment,
 * and adapter position to view type. getItemCount, getItemViewType and onBindViewHolder all read
 * these maps, so every change to the list must go through rebuild, as the constructor and
 * setReceivings do. The header shows a title, a new-appointment count, a theme colour and a
 * refreshing state; only setRefreshing redraws the header by itself.
 */
package me.Zenridor.DentistManager.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.Zenridor.DentistManager.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

import me.Zenridor.DentistManager.model.Appointment;
import me.Zenridor.DentistManager.model.Referral;
import me.Zenridor.DentistManager.utils.DateUtils;

import unnamed.ReceivingViewHolder;

public class ReceivingAdapter extends RecyclerView.Adapter<ReceivingViewHolder> {

  private Context context;
  private List<Appointment> receivings;
  private OnItemClickListener onItemClickListener;
  private String title;
  /**
   * Count shown in the header; 0 hides the count line entirely.
   */
  private int newReceivings;
  private int themeColor;
  private int mode;

  private final String morningLabel;
  private final String afternoonLabel;
  private final String nightLabel;
  private final String todayLabel;
  private final String tomorrowLabel;
  private final String dayFormat;
  private final String dayMonthFormat;
  private final String yearMonthDayFormat;

  /**
   * Insertion order keeps sections in order of first appearance; the number of keys equals the
   * number of section rows counted by getItemCount.
   */
  private LinkedHashMap<String, ArrayList<Appointment>> sectionAppointments;
  /**
   * Keyed by adapter position, not by list index, because the header and section rows shift every
   * appointment down.
   */
  private HashMap<Integer, Appointment> appointmentsByPosition;
  // View types: 1 = header, 2 = section title, 3 = appointment
  private HashMap<Integer, Integer> viewTypes;

  /**
   * Starts true, so the header shows the progress bar instead of the separator until
   * setRefreshing(false) is called.
   */
  private boolean refreshing = true;

  /**
   * Static accessors let ReceivingViewHolder, which is given this adapter, read its listener, mode
   * and position map.
   */
  public static OnItemClickListener getOnItemClickListener(ReceivingAdapter adapter) {
    return adapter.onItemClickListener;
  }

  public static int getMode(ReceivingAdapter adapter) {
    return adapter.mode;
  }

  public static HashMap<Integer, Appointment> getAppointmentsByPosition(ReceivingAdapter adapter) {
    return adapter.appointmentsByPosition;
  }

  public ReceivingAdapter(Context context, List<Appointment> receivings, int mode) {
    this.context = context;
    this.receivings = receivings;
    this.mode = mode;
    morningLabel = context.getString(R.string.common_time_period_morning);
    afternoonLabel = context.getString(R.string.common_time_period_afternoon);
    nightLabel = context.getString(R.string.common_time_period_night);
    todayLabel = context.getString(R.string.common_time_period_today);
    tomorrowLabel = context.getString(R.string.common_time_period_tomorrow);
    dayFormat = context.getString(R.string.common_time_format_d);
    dayMonthFormat = context.getString(R.string.common_time_format_d_M);
    yearMonthDayFormat = context.getString(R.string.common_time_format_yyyy_M_d);
    // With a null or empty list rebuild returns at once and the maps stay null; getItemCount then
    // reports only the header, so the maps are never read.
    rebuild();
  }

  @Override
  public ReceivingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView;
    if (viewType == 1) {
      itemView = LayoutInflater.from(context).inflate(R.layout.item_receiving_headerv2, parent, false);
    } else if (viewType == 2) {
      itemView = LayoutInflater.from(context).inflate(R.layout.item_receiving_section, parent, false);
    } else {
      itemView = LayoutInflater.from(context).inflate(R.layout.item_receiving_normal, parent, false);
    }

    return new ReceivingViewHolder(this, itemView, viewType);
  }

  @Override
  public void onBindViewHolder(ReceivingViewHolder holder, int position) {
    int type = getItemViewType(position);

    if (type == 1) {
      holder.receivingTypeText.setText(title);
      holder.newReceivingsText.setText(String.format(
              context.getString(R.string.appoingment_new_order_count),
              newReceivings));
      holder.newReceivingsText.setVisibility(newReceivings == 0 ? View.GONE : View.VISIBLE);
      holder.separator.setBackgroundColor(themeColor);
      // The separator and the progress bar are never visible together: one shows while refreshing,
      // the other once refreshing ends.
      holder.separator.setVisibility(refreshing ? View.GONE : View.VISIBLE);
      holder.progressBar.setVisibility(!refreshing ? View.GONE : View.VISIBLE);
    } else if (type == 2) {
      // A section row has no appointment of its own, so its title is recomputed from the
      // appointment at the next position; rebuild always places an appointment right after each
      // section row (section at 1, appointment at 2).
      Appointment appointment = appointmentsByPosition.get(position + 1);
      holder.sectionTitleText.setText(getSectionTitleFromDate(appointment.getCreatedAt()));
    } else if (type == 3) {
      Appointment appointment = appointmentsByPosition.get(position);
      holder.patientsNameText.setText(appointment.getUserName());
      holder.timeText.setText(DateUtils.getDateFormat("HH:mm").format(appointment.getCreatedAt()));
      // The appointment's own note wins; otherwise the referral's note is used; with neither, the
      // text is cleared so a recycled row shows nothing stale.
      if (appointment.getNote() != null && !appointment.getNote().isEmpty()) {
        holder.symptomsText.setText(appointment.getNote());
      } else {
        Referral referral = appointment.getReferral();
        if (referral != null)
          holder.symptomsText.setText(referral.getNote());
        else
          holder.symptomsText.setText(null);
      }
    }
  }

  @Override
  public int getItemCount() {
    if (receivings == null || receivings.isEmpty()) {
      // An empty or null list still yields one row, the header.
      return 1;
    } else {
      // For example, two appointments on this morning and one tomorrow night give 3 + 1 header + 2
      // sections = 6 rows: header 0, section 1, appointments 2 and 3, section 4, appointment 5.
      return receivings.size() + 1 + sectionAppointments.keySet().size();
    }
  }

  @Override
  public int getItemViewType(int position) {
    int type = 1;
    try {
      // A NullPointerException comes either from a null map (nothing built yet) or from unboxing a
      // missing position; both fall back to type 1, the header.
      type = viewTypes.get(position);
    } catch (NullPointerException ignored) { }
    return type;
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public boolean isEmpty() {
    return receivings == null || receivings.isEmpty();
  }

  public void setReceivings(List<Appointment> receivings) {
    this.receivings = receivings;
    rebuild();
    notifyDataSetChanged();
  }

  private void rebuild() {
    // An empty list keeps the previous maps untouched; getItemCount then returns 1, and position 0
    // resolves to the header either way.
    if (receivings == null || receivings.isEmpty())
      return;

    viewTypes = null;
    appointmentsByPosition = null;

    sectionAppointments = new LinkedHashMap<>(receivings.size());
    appointmentsByPosition = new HashMap<>(receivings.size());
    viewTypes = new HashMap<>(receivings.size());

    // Position 0 is always the header; appointment rows start at 1.
    viewTypes.put(0, 1);
    int position = 1;
    for (Appointment appointment : receivings) {
      String title = toSectionTitle(appointment.getCreatedAt());
      ArrayList<Appointment> list = sectionAppointments.get(title);
      // A title already seen adds only an appointment row at the next position and no new section
      // row, so a list that is not in time order places the row under whichever section came last
      // on screen.
      if (list != null) {
        list.add(appointment);
        appointmentsByPosition.put(position, appointment);
        viewTypes.put(position, 3);
        position++;
        continue;
      }
      sectionAppointments.put(title, new ArrayList<>(0));
      // A new title takes the current position for its section row, and the appointment takes the
      // one after it.
      viewTypes.put(position, 2);
      position++;

      ArrayList<Appointment> tmp = new ArrayList<>();
      tmp.add(appointment);
      sectionAppointments.put(title, tmp);

      appointmentsByPosition.put(position, appointment);
      viewTypes.put(position, 3);

      position++;
    }
  }

  private String toSectionTitle(Date date) {
    return getSectionTitleFromDate(date);
  }

  public String getSectionTitleFromDate(Date date) {
    // Today is taken from the device clock in the default time zone, so titles depend on when
    // rebuild or the bind runs.
    Calendar today = Calendar.getInstance(TimeZone.getDefault());
    today.setTime(new Date());

    Calendar day = Calendar.getInstance(TimeZone.getDefault());
    day.setTime(date);

    String time;
    int hour = day.get(Calendar.HOUR_OF_DAY);
    // Hours 0–12 count as morning, 13–18 as afternoon and 19–23 as night; for example 12:59 is
    // morning and 13:00 is afternoon.
    if (hour < 13) {
      time = morningLabel;
    } else if (hour < 19) {
      time = afternoonLabel;
    } else {
      time = nightLabel;
    }

    // Dates in the current month get relative labels when they are today or the next day of the
    // year; other days of the same month are formatted with dayFormat; other months of the same
    // year with dayMonthFormat; any other year with yearMonthDayFormat. Because the month must
    // match, the first day of next month is formatted rather than labelled tomorrow.
    if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
      if (day.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
        if (day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
          // The period label is appended directly, with no separator added here.
          return todayLabel + time;
        } else if (day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR) + 1) {
          return tomorrowLabel + time;
        } else {
          return DateUtils.getDateFormat(dayFormat).format(date);
        }
      } else {
        return DateUtils.getDateFormat(dayMonthFormat).format(date);
      }
    } else {
      return DateUtils.getDateFormat(yearMonthDayFormat).format(date);
    }
  }

  public boolean isRefreshing() {
    return refreshing;
  }

  public void setRefreshing(boolean refreshing) {
    this.refreshing = refreshing;
    // Only the header row depends on refreshing, so only position 0 is redrawn.
    notifyItemChanged(0);
  }

  /**
   * Does not notify; the new title, like the theme colour and count below, appears the next time
   * row 0 is bound.
   */
  public void setTitle(String title) {
    this.title = title;
  }

  public void setThemeColor(int themeColor) {
    this.themeColor = themeColor;
  }

  public void setNewReceivings(int newReceivings) {
    this.newReceivings = newReceivings;
  }

  public interface OnItemClickListener {
    void onItemClick(View view, Appointment appointment, int position);
    void onBannerClick(int eventType);
    void onInviteFriends();
  }
}
