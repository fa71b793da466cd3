/*
 * Describes a user's role, title, department and verification at a hospital, mapped to an ORMLite
 * table and to JSON through Gson names. The plain userID and hospitalID columns come from the
 * data. belongToHospital is a separate foreign link with no JSON name. serialize writes only this
 * row.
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
public class UserRelation implements WDModel {
    /**
     * Primary key taken from the data. createOrUpdate in serialize uses it to choose between
     * insert and update.
     */
    @DatabaseField(id = true, unique = false)
    @SerializedName("id")
    private long relationID;
    /**
     * References the hospital's hospital_id column rather than its id field, and is refreshed when
     * read. Nothing in this class sets it from hospitalID.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true, foreignColumnName = "hospital_id")
    private Hospital belongToHospital;
    /**
     * Plain id columns, independent of belongToHospital. The setters never update one from the
     * other.
     */
    @DatabaseField
    @SerializedName("userId")
    private long userID;
    @DatabaseField
    @SerializedName("hospitalId")
    private long hospitalID;
    @DatabaseField
    @SerializedName("verified")
    private boolean verified;
    @DatabaseField
    @SerializedName("role")
    private String role;
    @DatabaseField
    @SerializedName("title")
    private String title;
    @DatabaseField
    @SerializedName("department")
    private String department;

    @DatabaseField
    @SerializedName("updatedAt")
    private Date updatedAt;
    @DatabaseField
    @SerializedName("createdAt")
    private Date createdAt;

    @Override
    public void serialize(Context context) {
        try {
            Dao<UserRelation, Long> dao = DatabaseHelper.getInstance(context).getDao(UserRelation.class);
            // Writes only this row, not the linked hospital. SQL failures are printed rather than
            // passed on.
            dao.createOrUpdate(this);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public long getRelationID() {
        return relationID;
    }

    public void setRelationID(long relationID) {
        this.relationID = relationID;
    }

    public Hospital getBelongToHospital() {
        return belongToHospital;
    }

    public void setBelongToHospital(Hospital belongToHospital) {
        this.belongToHospital = belongToHospital;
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

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }
}
