/*
 * A hospital record read from JSON and stored by OrmLite under hospital_id. serialize upserts the
 * hospital, then its single relation record, then every user relation after pointing each back at
 * this hospital. District names arrive as a string array, which is stored in one serialized column
 * and joined for display. The relation record supplies the admin and verified flags that the
 * isRelation methods expose.
 */
package me.Zenridor.DentistManager.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import me.Zenridor.DentistManager.database.DatabaseHelper;
import me.Zenridor.DentistManager.utils.ArrayUtils;

@DatabaseTable
public class Hospital implements WDModel {

    @SerializedName("id")
    @DatabaseField(id = true, unique = true, columnName = "hospital_id")
    private long hospitalID;
    @SerializedName("type")
    @DatabaseField
    private String type;
    /**
     * Stored in the user_id column and loaded on read via foreignAutoRefresh. serialize does not
     * set it.
     */
    @DatabaseField(foreign = true, columnName = "user_id", foreignAutoRefresh = true)
    public User belongToUser;
    @SerializedName("name")
    @DatabaseField
    private String name;
    @SerializedName("bio")
    @DatabaseField
    private String bio;
    @SerializedName("city")
    @DatabaseField
    private String city;
    /**
     * A district id string from JSON, kept apart from the districts name array below.
     */
    @SerializedName("districtId")
    @DatabaseField
    private String districtID;
    /**
     * DataType.SERIALIZABLE stores the whole array as one Java-serialized blob, so individual
     * names cannot be matched in a query.
     */
    @SerializedName("district")
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private String[] districts;
    @SerializedName("address")
    @DatabaseField
    private String address;
    @SerializedName("longitude")
    @DatabaseField
    private double longitude;
    @SerializedName("latitude")
    @DatabaseField
    private double latitude;
    @SerializedName("phone")
    @DatabaseField
    private String phone;
    @SerializedName("verified")
    @DatabaseField
    private boolean verified;
    @SerializedName("createdAt")
    @DatabaseField
    private Date createdAt;
    @SerializedName("updatedAt")
    @DatabaseField
    private Date updatedAt;
    @SerializedName("deletedAt")
    @DatabaseField
    private Date deletedAt;
    @SerializedName("typeMark")
    @DatabaseField
    private int typeMark;
    @SerializedName("license")
    @DatabaseField
    private String license;
    /**
     * foreignAutoCreate lets OrmLite insert a relation that has no id yet when the hospital row is
     * created, so the foreign column receives the generated id.
     */
    @SerializedName("relation")
    @DatabaseField(foreign = true, foreignAutoRefresh = true, foreignAutoCreate = true)
    private HospitalRelation relation;
    /**
     * Filled from the JSON key "relations" and loaded eagerly with the hospital when it is read.
     */
    @SerializedName("relations")
    @ForeignCollectionField(eager = true)
    private Collection<UserRelation> userRelations;

    @Override
    public void serialize(Context context) {
        try {
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
            Dao<Hospital, Long> dao = databaseHelper.getDao(Hospital.class);
            // The hospital row is written before the relations that link to it.
            dao.createOrUpdate(this);
            // 序列化一对一的关系
            if (getRelation() != null) {
                getRelation().serialize(context);
            }
            if (userRelations != null) {
                for (UserRelation userRelation : userRelations) {
                    // Links each user relation to this hospital before it is saved, since the
                    // saved row takes its hospital link from this field.
                    userRelation.setBelongToHospital(Hospital.this);
                    userRelation.serialize(context);
                }
            }
        } catch (SQLException e) {
            // A failure skips the remaining relations and is only printed.
            e.printStackTrace();
        }
    }

    public String getDistrict() {
        // A null or empty array gives an empty string. Otherwise the names are passed to
        // ArrayUtils.join with an empty separator.
        if (districts != null && districts.length != 0) {
            return ArrayUtils.join(districts, "");
        } else {
            return "";
        }
    }

    public String getHumanReadableAddress() {
        // String concatenation appends a null address as the text "null".
        return getDistrict() + address;
    }

    public boolean isRelationAdmin() {
        // A missing relation record counts as not admin. The same holds for verified below.
        return (relation != null && relation.isRelationAdmin());
    }

    public boolean isRelationVerified() {
        return (relation != null && relation.isRelationVerified());
    }

    public long getHospitalID() {
        return hospitalID;
    }

    public void setHospitalID(long hospitalID) {
        this.hospitalID = hospitalID;
    }

    public User getBelongToUser() {
        return belongToUser;
    }

    public void setBelongToUser(User belongToUser) {
        this.belongToUser = belongToUser;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrictID() {
        return districtID;
    }

    public void setDistrictID(String districtID) {
        this.districtID = districtID;
    }

    public String[] getDistricts() {
        return districts;
    }

    public void setDistricts(String[] districts) {
        this.districts = districts;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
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

    public int getTypeMark() {
        return typeMark;
    }

    public void setTypeMark(int typeMark) {
        this.typeMark = typeMark;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public HospitalRelation getRelation() {
        return relation;
    }

    public void setRelation(HospitalRelation relation) {
        this.relation = relation;
    }

    public ArrayList<UserRelation> getUserRelations() {
        // Returns a new list, so changes to it leave the stored collection untouched.
        return new ArrayList<>(userRelations);
    }

    public void setUserRelations(Collection<UserRelation> userRelations) {
        this.userRelations = userRelations;
    }
}
