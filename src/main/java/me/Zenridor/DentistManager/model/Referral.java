/*
 * Holds a referral between doctors and hospitals, mapped both to an ORMLite table and to JSON keys
 * through Gson names. Incoming data fills the fields. serialize then writes the referral row and
 * passes the two doctor users and the appointment, when present, to their own serialize calls. The
 * plain id fields and the linked objects are separate columns, and this class does not keep them
 * in step: setters only assign.
 */
package me.Zenridor.DentistManager.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.Date;

import me.Zenridor.DentistManager.database.DatabaseHelper;

@DatabaseTable
public class Referral implements WDModel {
    /**
     * Primary key comes from the data rather than being generated, so createOrUpdate in serialize
     * uses it to choose between insert and update.
     */
    @DatabaseField(id = true, unique = true)
    @SerializedName("id")
    private long referralID;
    @DatabaseField
    @SerializedName("type")
    private String type;
    @DatabaseField
    @SerializedName("fromHospitalId")
    private long fromHospitalID;
    @DatabaseField
    @SerializedName("toHospitalId")
    private long toHospitalID;
    @DatabaseField
    @SerializedName("fromDoctorId")
    private long fromDoctorID;
    @DatabaseField
    @SerializedName("toDoctorId")
    private long toDoctorID;
    @DatabaseField
    @SerializedName("note")
    private String note;
    /**
     * Stored as one Java-serialized blob rather than a joined table, so the array is read and
     * written whole.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    @SerializedName("files")
    private String[] files;

    /**
     * Only the user's id is kept in this table. foreignAutoRefresh loads the full user again each
     * time a referral is read.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    @SerializedName("fromDoctor")
    private User fromDoctor;

    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    @SerializedName("toDoctor")
    private User toDoctor;

    /**
     * Column named appointment_id. Unlike the doctor fields it has no foreignAutoCreate, so within
     * this class the appointment is written only by the explicit call in serialize.
     */
    @DatabaseField(columnName = "appointment_id", foreign = true, foreignAutoRefresh = true)
    @SerializedName("appointment")
    private Appointment appointment;

    @DatabaseField
    @SerializedName("createdAt")
    private Date createdAt;
    @DatabaseField
    @SerializedName("updatedAt")
    private Date updatedAt;
    @DatabaseField
    @SerializedName("deletedAt")
    private Date deletedAt;

    @Override
    public void serialize(Context context) {
        try {
            Dao<Referral, Long> dao = DatabaseHelper.getInstance(context).getDao(Referral.class);
            // Writes this row first: it inserts when no row has this referralID and otherwise
            // updates that row in place. A duplicate id from the data therefore overwrites the
            // earlier referral.
            dao.createOrUpdate(this);
            // Each linked object is stored through its own serialize. Null links are skipped.
            if (fromDoctor != null) {
                fromDoctor.serialize(context);
            }
            if (toDoctor != null) {
                toDoctor.serialize(context);
            }
            if (appointment != null) {
                appointment.serialize(context);
            }
        } catch (SQLException e) {
            // Failures are printed and swallowed, so the caller gets no signal. A failed referral
            // write also skips the nested writes above.
            e.printStackTrace();
        }
    }

    public long getReferralID() {
        return referralID;
    }

    public void setReferralID(long referralID) {
        this.referralID = referralID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getFromHospitalID() {
        return fromHospitalID;
    }

    public void setFromHospitalID(long fromHospitalID) {
        this.fromHospitalID = fromHospitalID;
    }

    public long getToHospitalID() {
        return toHospitalID;
    }

    public void setToHospitalID(long toHospitalID) {
        this.toHospitalID = toHospitalID;
    }

    public long getFromDoctorID() {
        return fromDoctorID;
    }

    public void setFromDoctorID(long fromDoctorID) {
        this.fromDoctorID = fromDoctorID;
    }

    public long getToDoctorID() {
        return toDoctorID;
    }

    public void setToDoctorID(long toDoctorID) {
        this.toDoctorID = toDoctorID;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String[] getFiles() {
        return files;
    }

    public void setFiles(String[] files) {
        this.files = files;
    }

    public User getFromDoctor() {
        return fromDoctor;
    }

    public void setFromDoctor(User fromDoctor) {
        this.fromDoctor = fromDoctor;
    }

    public User getToDoctor() {
        return toDoctor;
    }

    public void setToDoctor(User toDoctor) {
        this.toDoctor = toDoctor;
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public void setAppointment(Appointment appointment) {
        this.appointment = appointment;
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
