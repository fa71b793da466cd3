/*
 * Records a link between two users, A and B, with a note, a token and a status string, mapped to
 * an ORMLite table and to JSON through Gson names. serialize stores the link row and then each
 * user that is present. Status is kept as free text, and the nested enum only supplies the names
 * that isStatusAccepted compares against.
 */
package me.Zenridor.DentistManager.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.Date;

import me.Zenridor.DentistManager.database.DatabaseHelper;

@DatabaseTable
public class ReferralRelation implements WDModel {

    /**
     * Id comes from the data, and createOrUpdate in serialize uses it to choose insert or update.
     */
    @DatabaseField(id = true, unique = true)
    @SerializedName("id")
    private long referralRelationID;

    /**
     * userIDA and userIdB are plain columns, independent of the linked userA and userB objects,
     * which have their own foreign-id columns.
     */
    @DatabaseField
    @SerializedName("userIdA")
    private long userIDA;
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    @SerializedName("userA")
    private User userA;

    @DatabaseField
    @SerializedName("userIdB")
    private long userIdB;
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    @SerializedName("userB")
    private User userB;

    @DatabaseField
    @SerializedName("note")
    private String note;

    @DatabaseField
    @SerializedName("relationToken")
    private String relationToken;

    /**
     * Not checked against Status, so any string can be stored, including null or a lower-case
     * name.
     */
    @DatabaseField
    @SerializedName("status")
    private String status;

    @DatabaseField
    @SerializedName("createdAt")
    private Date createdAt;
    @DatabaseField
    @SerializedName("updatedAt")
    private Date updatedAt;
    @DatabaseField
    @SerializedName("deletedAt")
    private Date deletedAt;

    /**
     * Names used as stored status text. Only ACCEPTED is checked in this class.
     */
    public enum Status{
        PENDING,
        ACCEPTED,
        DECLINED
    }

    @Override
    public void serialize(Context context) {
        try {
            Dao<ReferralRelation, Long> dao = DatabaseHelper.getInstance(context).getDao(ReferralRelation.class);
            // The link row is written before the users. A failure here is printed in the catch,
            // and the user writes are then skipped.
            dao.createOrUpdate(this);
            // Null users are skipped. Non-null ones are inserted or updated through
            // User.serialize, which also stores their hospitals.
            if (userA != null) {
                userA.serialize(context);
            }
            if (userB != null) {
                userB.serialize(context);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public boolean isStatusAccepted() {
        // Exact, case-sensitive match on the enum name: a status of ACCEPTED gives true, while
        // accepted or null gives false. A null status is handled because equals is called on the
        // constant.
        return Status.ACCEPTED.toString().equals(status);
    }


    public long getReferralRelationID() {
        return referralRelationID;
    }

    public void setReferralRelationID(long referralRelationID) {
        this.referralRelationID = referralRelationID;
    }

    public long getUserIDA() {
        return userIDA;
    }

    public void setUserIDA(long userIDA) {
        this.userIDA = userIDA;
    }

    public User getUserA() {
        return userA;
    }

    public void setUserA(User userA) {
        this.userA = userA;
    }

    public long getUserIdB() {
        return userIdB;
    }

    public void setUserIdB(long userIdB) {
        this.userIdB = userIdB;
    }

    public User getUserB() {
        return userB;
    }

    public void setUserB(User userB) {
        this.userB = userB;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getRelationToken() {
        return relationToken;
    }

    public void setRelationToken(String relationToken) {
        this.relationToken = relationToken;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
