/*
 * An appointment record that Gson fills from the JSON keys in @SerializedName and OrmLite stores
 * in its own table, keyed by the server id. serialize upserts this row and then upserts the linked
 * referral and coupon pack. The status is kept as the raw string: getAppointmentStatus parses it
 * into AppointmentStatus, and getHumanReadableStatus turns that into a string resource id for
 * display.
 */
package me.Zenridor.DentistManager.model;

import android.content.Context;

import com.Zenridor.DentistManager.R;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import me.Zenridor.DentistManager.database.DatabaseHelper;

@DatabaseTable
public class Appointment implements WDModel {

    /**
     * Primary key column appointment_id. createOrUpdate chooses between insert and update by this
     * value.
     */
    @SerializedName("id")
    @DatabaseField(id = true, unique = true, columnName = "appointment_id")
    private long appointmentID;
    @SerializedName("type")
    @DatabaseField
    private String type;
    @SerializedName("status")
    @DatabaseField
    private String status;
    @SerializedName("userId")
    @DatabaseField
    private long userID;
    @SerializedName("userName")
    @DatabaseField
    private String userName;
    @SerializedName("userPhone")
    @DatabaseField
    private String userPhone;
    /**
     * A plain copy of the server's referral id, stored apart from the foreign column that the
     * referral field below produces.
     */
    @SerializedName("referralId")
    @DatabaseField
    private long referralID;
    /**
     * Stored as a foreign id column. foreignAutoRefresh loads the Referral when an appointment is
     * read, and foreignAutoCreate lets OrmLite insert a referral that has no id yet.
     */
    @SerializedName("referral")
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private Referral referral;
    @SerializedName("couponPackId")
    @DatabaseField
    private long couponPackID;
    /**
     * The column is named coupon_pack_id, the same name CouponPack uses for its primary key.
     */
    @SerializedName("couponPack")
    @DatabaseField(foreign = true, foreignAutoRefresh = true, foreignAutoCreate = true, columnName = "coupon_pack_id")
    private CouponPack couponPack;
    @SerializedName("note")
    @DatabaseField
    private String note;
    @SerializedName("cost")
    @DatabaseField
    private int cost;
    @SerializedName("time")
    @DatabaseField
    private Date time;
    @SerializedName("createdAt")
    @DatabaseField
    private Date createdAt;
    @SerializedName("updatedAt")
    @DatabaseField
    private Date updatedAt;
    @SerializedName("deletedAt")
    @DatabaseField
    private Date deletedAt;

    @Override
    public void serialize(Context context) {
        try {
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
            Dao<Appointment, Long> dao = databaseHelper.getDao(Appointment.class);
            // The appointment row is upserted before its related objects. An SQLException at any
            // step skips the remaining steps and is only printed, so the caller cannot tell
            // whether anything was saved.
            dao.createOrUpdate(this);
            // 序列化一对一的关系
            if (getReferral() != null) {
                getReferral().serialize(context);
            }
            if (getCouponPack() != null) {
                getCouponPack().serialize(context);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public boolean isFinished() {
        // An unparsable status gives null here, which compares unequal to FINISHED, so the result
        // is false.
        return AppointmentStatus.FINISHED.equals(getAppointmentStatus());
    }

    public AppointmentStatus getAppointmentStatus() {
        AppointmentStatus appointmentStatus = null;
        try {
            // valueOf matches the exact, case-sensitive constant name. A null status or an unknown
            // name such as "finished" throws, and the catch turns that into a null result.
            appointmentStatus = AppointmentStatus.valueOf(status);
        } catch (Exception e) {

        }
        return appointmentStatus;
    }

    public int getHumanReadableStatus() {
        // The order must match the declaration order of AppointmentStatus, because a status's
        // position in values() picks the entry here. For example, BOOKED is at index 2 and maps to
        // appointment_status_booked. A new constant without a matching entry would index past the
        // array's end.
        final int[] localStatuses = new int[]{
                R.string.appointment_status_initiated,
                R.string.appointment_status_pending,
                R.string.appointment_status_booked,
                R.string.appointment_status_aborted,
                R.string.appointment_status_overdue,
                R.string.appointment_status_finished
        };
        final List<AppointmentStatus> remoteStatuses = Arrays.asList(AppointmentStatus.values());
        // indexOf(null) gives -1 when the status could not be parsed, which selects the unknown
        // resource.
        int index = remoteStatuses.indexOf(getAppointmentStatus());
        return index != -1 ? localStatuses[index] : R.string.appointment_status_unknown;
    }

    public long getAppointmentID() {
        return appointmentID;
    }

    public void setAppointmentID(long appointmentID) {
        this.appointmentID = appointmentID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public long getReferralID() {
        return referralID;
    }

    public void setReferralID(long referralID) {
        this.referralID = referralID;
    }

    public Referral getReferral() {
        return referral;
    }

    public void setReferral(Referral referral) {
        this.referral = referral;
    }

    public long getCouponPackID() {
        return couponPackID;
    }

    public void setCouponPackID(long couponPackID) {
        this.couponPackID = couponPackID;
    }

    public CouponPack getCouponPack() {
        return couponPack;
    }

    public void setCouponPack(CouponPack couponPack) {
        this.couponPack = couponPack;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getCost() {
        return cost;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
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

    public Date getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Date deletedAt) {
        this.deletedAt = deletedAt;
    }
}
