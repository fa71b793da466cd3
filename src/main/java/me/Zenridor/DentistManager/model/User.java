/*
 * Represents a user account with profile data, verification and role flags, mapped to an ORMLite
 * table keyed by user_id and to JSON through Gson names. Hospitals are a foreign collection that
 * ORMLite fills eagerly when a user is read. serialize writes the user row, then stores each
 * hospital after pointing it back at this user. Relations come only from JSON: the field has no
 * column, so it is neither stored nor loaded, and getRelations falls back to an empty list.
 */
package me.Zenridor.DentistManager.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import me.Zenridor.DentistManager.database.DatabaseHelper;

@DatabaseTable
public class User implements WDModel{
    /**
     * Primary key stored in the column user_id rather than under the field name. It comes from the
     * data and decides between insert and update in createOrUpdate.
     */
    @DatabaseField(id = true, unique = true, columnName = "user_id")
    @SerializedName("id")
    private long userID;
    @DatabaseField
    @SerializedName("type")
    private String type;
    @DatabaseField
    @SerializedName("bio")
    private String bio;
    @DatabaseField
    @SerializedName("avatar")
    private String avatar;
    @DatabaseField
    @SerializedName("name")
    private String name;
    @DatabaseField
    @SerializedName("nickname")
    private String nickname;
    @DatabaseField
    @SerializedName("unionid")
    private String unionID;
    @DatabaseField
    @SerializedName("openid")
    private String openID;
    @DatabaseField
    @SerializedName("phone")
    private String phone;
    @DatabaseField
    @SerializedName("phoneVerified")
    private boolean phoneVerified;
    @DatabaseField
    @SerializedName("doctorVerified")
    private boolean doctorVerified;
    @DatabaseField
    @SerializedName("identityId")
    private String identityID;
    @DatabaseField
    @SerializedName("identityImg")
    private String identityImg;

    @DatabaseField
    @SerializedName("createdAt")
    private Date createdAt;
    @DatabaseField
    @SerializedName("updatedAt")
    private Date updatedAt;
    @DatabaseField
    @SerializedName("license")
    private String license;

    @DatabaseField
    @SerializedName("certification")
    private String certification;
    /**
     * roleDoctor, roleUser and verified are independent flags. Nothing here keeps them consistent
     * with each other or with phoneVerified and doctorVerified.
     */
    @DatabaseField
    @SerializedName("roleDoctor")
    private boolean roleDoctor;
    @DatabaseField
    @SerializedName("roleUser")
    private boolean roleUser;
    @DatabaseField
    @SerializedName("verified")
    private boolean verified;


    /**
     * Eager, so reading a user also queries its hospitals through Hospital's foreign reference to
     * User. Stays null on a user built from JSON without a hospitals key.
     */
    @ForeignCollectionField(eager = true)
    @SerializedName("hospitals")
    private Collection<Hospital> hospitals;

    @SerializedName("relations")
    private Collection<UserRelation> relations;

    @Override
    public void serialize(Context context) {
        try {
            Dao<User, Long> dao = DatabaseHelper.getInstance(context).getDao(User.class);
            // The user row is written first, so the hospitals below refer to an existing user. A
            // failure here is printed in the catch, and the hospitals are skipped.
            dao.createOrUpdate(this);
            // A null collection is skipped, and an empty one writes nothing further.
            if (hospitals != null) {
                for (Hospital hospital: hospitals) {
                    // Sets the back-reference before storing, so each hospital's foreign column
                    // points at this user even when the incoming data did not carry it.
                    hospital.setBelongToUser(this);
                    hospital.serialize(context);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public String getDisplayName() {
        // Prefers a non-empty nickname. An empty or null nickname falls back to name, which may
        // itself be null.
        if (nickname != null && !nickname.isEmpty())
            return nickname;
        else
            return name;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUnionID() {
        return unionID;
    }

    public void setUnionID(String unionID) {
        this.unionID = unionID;
    }

    public String getOpenID() {
        return openID;
    }

    public void setOpenID(String openID) {
        this.openID = openID;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isPhoneVerified() {
        return phoneVerified;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public boolean isDoctorVerified() {
        return doctorVerified;
    }

    public void setDoctorVerified(boolean doctorVerified) {
        this.doctorVerified = doctorVerified;
    }


    public String getIdentityID() {
        return identityID;
    }

    public void setIdentityID(String identityID) {
        this.identityID = identityID;
    }

    public String getIdentityImg() {
        return identityImg;
    }

    public void setIdentityImg(String identityImg) {
        this.identityImg = identityImg;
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

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getCertification() {
        return certification;
    }

    public void setCertification(String certification) {
        this.certification = certification;
    }

    public boolean isRoleDoctor() {
        return roleDoctor;
    }

    public void setRoleDoctor(boolean roleDoctor) {
        this.roleDoctor = roleDoctor;
    }

    public boolean isRoleUser() {
        return roleUser;
    }

    public void setRoleUser(boolean roleUser) {
        this.roleUser = roleUser;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public ArrayList<Hospital> getHospitals() {
        // Returns a new list, so changes to it leave the field untouched. Throws
        // NullPointerException when hospitals is null, as on a user parsed from JSON with no
        // hospitals.
        return new ArrayList<>(hospitals);
    }

    public void setHospitals(Collection<Hospital> hospitals) {
        this.hospitals = hospitals;
    }

    /**
     * Returns a copy; empty when relations is null, which includes every user read back from the
     * database.
     */
    public ArrayList<UserRelation> getRelations() {
        return relations == null ? new ArrayList<UserRelation>() : new ArrayList<>(relations);
    }

    public void setRelations(Collection<UserRelation> relations) {
        this.relations = relations;
    }
}
