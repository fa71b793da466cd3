/*
 * Stores one schedule slot for a user at a hospital: a day name, from and to times as text, and
 * type, data and event strings, mapped to an ORMLite table and to JSON. Helper methods translate
 * between the stored text and the Weekday and Period enums. setWeekday and setPeriod write fixed
 * text that getWeekday and getPeriod read back, so values written by the setters round-trip.
 * getPeriod looks only at the hour in from, and getWeekday lower-cases day in place. serialize
 * writes this single row and nothing else.
 */
package me.Zenridor.DentistManager.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.Date;

import me.Zenridor.DentistManager.database.DatabaseHelper;

@DatabaseTable
public class TimeTable implements WDModel {
    @DatabaseField
    @SerializedName("type")
    private String type;
    /**
     * Id is supplied by the data, so createOrUpdate decides between insert and update by it.
     */
    @DatabaseField(id = true, unique = true)
    @SerializedName("id")
    private long timeID;
    @DatabaseField
    @SerializedName("userId")
    private long userID;
    @DatabaseField
    @SerializedName("hospitalId")
    private long hospitalID;
    @DatabaseField
    @SerializedName("data")
    private String data;
    @DatabaseField
    @SerializedName("event")
    private String event;
    @DatabaseField
    @SerializedName("createdAt")
    private Date createdAt;
    @DatabaseField
    @SerializedName("updatedAt")
    private Date updatedAt;
    @DatabaseField
    @SerializedName("day")
    private String day;
    /**
     * Text of the form hour:minutes, such as 13:00. getPeriod reads only the part before the
     * colon.
     */
    @DatabaseField
    @SerializedName("from")
    private String from;
    @DatabaseField
    @SerializedName("to")
    private String to;

    @Override
    public void serialize(Context context) {
        try {
            Dao<TimeTable, Long> dao = DatabaseHelper.getInstance(context).getDao(TimeTable.class);
            // Inserts when no row has this timeID and otherwise overwrites that row. SQL failures
            // are printed and not passed on.
            dao.createOrUpdate(this);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /*
        day format
     */
    public enum Weekday {
        /**
         * Declaration order matches getWeekdayByOrdinal: 0 is MONDAY, up to 6 for SUNDAY.
         */
        MONDAY,
        TUESDAY,
        WEDNESDAY,
        THURSDAY,
        FRIDAY,
        SATURDAY,
        SUNDAY
    }

    public enum Period {
        MORNING,
        AFTERNOON,
        NIGHT
    }

    public Period getPeriod() {
        try {
            // Example: from 13:00 splits into 13 and 00, so hour is 13 and the result is
            // AFTERNOON. Text with no colon, such as 9, parses whole and gives MORNING.
            String[] parsed = from.split(":");
            int hour = Integer.parseInt(parsed[0]);
            // The ranges cover hours 6 through 21 only. An hour such as 5 or 22 falls through to
            // null without any log entry.
            if (hour >= 6 && hour <= 12)
                return Period.MORNING;
            if (hour >= 13 && hour <= 18)
                return Period.AFTERNOON;
            if (hour >= 19 && hour <= 21)
                return Period.NIGHT;
        } catch (Exception e) {
            // A null from or a non-numeric hour lands here. The error is logged and null is
            // returned.
            Log.e("TimeTable", "parseTimeToPeriod", e);
        }
        return null;
    }

    public void setPeriod(Period period) {
        // A null period throws NullPointerException at the switch, before any field changes. Each
        // case sets both from and to, and each from value maps back to the same period in
        // getPeriod.
        switch (period) {
            case MORNING:
                from = "6:00";
                to = "12:00";
                break;
            case AFTERNOON:
                from = "13:00";
                to = "18:00";
                break;
            case NIGHT:
                from = "19:00";
                to = "21:00";
                break;
            default:
                Log.e("TimeTable", "setTimeToPeriod");
        }
    }

    public void setWeekday(Weekday weekday) {
        // Writes the lower-case English day name that getWeekday expects. A null weekday throws at
        // the switch.
        switch (weekday) {
            case MONDAY:
                this.day = "monday";
                break;
            case TUESDAY:
                this.day = "tuesday";
                break;
            case WEDNESDAY:
                this.day = "wednesday";
                break;
            case THURSDAY:
                this.day = "thursday";
                break;
            case FRIDAY:
                this.day = "friday";
                break;
            case SATURDAY:
                this.day = "saturday";
                break;
            case SUNDAY:
                this.day = "sunday";
                break;
        }
    }

    public Weekday getWeekday() {
        // Lower-cases day and stores it back, so calling this getter changes the field: Monday
        // becomes monday and yields MONDAY. A null day throws NullPointerException here. Any text
        // other than the seven names yields null.
        day = day.toLowerCase();
        return ("monday".equals(day)) ? Weekday.MONDAY :
                ("tuesday".equals(day)) ? Weekday.TUESDAY :
                        ("wednesday".equals(day)) ? Weekday.WEDNESDAY :
                                ("thursday".equals(day)) ? Weekday.THURSDAY :
                                        ("friday".equals(day)) ? Weekday.FRIDAY :
                                                ("saturday".equals(day)) ? Weekday.SATURDAY :
                                                        ("sunday".equals(day)) ? Weekday.SUNDAY : null;
    }

    public Weekday getWeekdayByOrdinal(int ordinal) {
        // Gives the same result as Weekday.values()[ordinal] for 0 to 6. Negative or larger values
        // give null instead of an exception.
        switch (ordinal) {
            case 0:
                return Weekday.MONDAY;
            case 1:
                return Weekday.TUESDAY;
            case 2:
                return Weekday.WEDNESDAY;
            case 3:
                return Weekday.THURSDAY;
            case 4:
                return Weekday.FRIDAY;
            case 5:
                return Weekday.SATURDAY;
            case 6:
                return Weekday.SUNDAY;
            default:
                return null;
        }
    }

    public Period getPeriodByOrdinal(int ordinal) {
        // Matches Period declaration order for 0 to 2. Other values give null.
        switch (ordinal) {
            case 0:
                return Period.MORNING;
            case 1:
                return Period.AFTERNOON;
            case 2:
                return Period.NIGHT;
            default:
                return null;
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTimeID() {
        return timeID;
    }

    public void setTimeID(long timeID) {
        this.timeID = timeID;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public long getHospitalID() {
        return hospitalID;
    }

    public void setHospitalID(long hospitalID) {
        this.hospitalID = hospitalID;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
