/*
 * A pack of coupons offered by a hospital, read from JSON and stored by OrmLite. serialize upserts
 * the pack row first, then each coupon after pointing it back at this pack, then the hospital and
 * the doctor, so one call saves the whole graph built from a response. The coupons are an eager
 * foreign collection, loaded with the pack when it is read from the database, and getCoupons hands
 * out a copy of them.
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
public class CouponPack implements WDModel {

    /**
     * Primary key column coupon_pack_id. Coupon and Appointment name their foreign columns the
     * same way.
     */
    @SerializedName("id")
    @DatabaseField(id = true, unique = true, columnName = "coupon_pack_id")
    private long couponPackID;
    @SerializedName("title")
    @DatabaseField
    private String title;
    @SerializedName("description")
    @DatabaseField
    private String description;
    /**
     * A plain id copy from JSON, stored apart from the hospital foreign column below.
     */
    @SerializedName("hospitalId")
    @DatabaseField
    private long hospitalID;
    @SerializedName("showOwnerBio")
    @DatabaseField
    private boolean showOwnerBio;
    @SerializedName("showHospitalBio")
    @DatabaseField
    private boolean showHospitalBio;
    @SerializedName("createdAt")
    @DatabaseField
    private Date createdAt;
    @SerializedName("updatedAt")
    @DatabaseField
    private Date updatedAt;
    @SerializedName("expiredAt")
    @DatabaseField
    private Date expiredAt;
    @SerializedName("deletedAt")
    @DatabaseField
    private Date deletedAt;
    @SerializedName("status")
    @DatabaseField
    private String status;
    /**
     * Eager foreign collection: when a pack is queried, OrmLite loads the Coupon rows whose
     * coupon_pack_id holds this pack's id. It is filled from the JSON key "coupons" when parsed.
     */
    @SerializedName("coupons")
    @ForeignCollectionField(eager = true)
    private Collection<Coupon> coupons;
    /**
     * foreignAutoRefresh loads the related row on read, and foreignAutoCreate lets OrmLite insert
     * it when it has no id yet. The same applies to doctor.
     */
    @SerializedName("hospital")
    @DatabaseField(foreign = true, foreignAutoRefresh = true, foreignAutoCreate = true)
    private Hospital hospital;
    @SerializedName("doctor")
    @DatabaseField(foreign = true, foreignAutoRefresh = true, foreignAutoCreate = true)
    private User doctor;
    @SerializedName("type")
    @DatabaseField
    private String type;

    @Override
    public void serialize(Context context) {
        try {
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
            Dao<CouponPack, Long> dao = databaseHelper.getDao(CouponPack.class);
            // The pack row is written before its coupons, so the id each coupon stores already
            // names a saved pack.
            dao.createOrUpdate(this);
            if (coupons != null) {
                for (Coupon coupon : coupons) {
                    // Without this back-reference the coupon row would be saved with no pack id,
                    // and it would not appear in the eager collection when the pack is reloaded.
                    coupon.setCouponPack(CouponPack.this);
                    coupon.serialize(context);
                }
            }
            // Hospital.serialize also saves its own relation and user relations.
            if (hospital != null) {
                hospital.serialize(context);
            }
            if (doctor != null) {
                doctor.serialize(context);
            }
        } catch (SQLException e) {
            // A failure stops the remaining steps. For example, an error on the second coupon
            // leaves the later coupons, the hospital and the doctor unsaved.
            e.printStackTrace();
        }
    }

    public long getCouponPackID() {
        return couponPackID;
    }

    public void setCouponPackID(long couponPackID) {
        this.couponPackID = couponPackID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getHospitalID() {
        return hospitalID;
    }

    public void setHospitalID(long hospitalID) {
        this.hospitalID = hospitalID;
    }

    public boolean isShowOwnerBio() {
        return showOwnerBio;
    }

    public void setShowOwnerBio(boolean showOwnerBio) {
        this.showOwnerBio = showOwnerBio;
    }

    public boolean isShowHospitalBio() {
        return showHospitalBio;
    }

    public void setShowHospitalBio(boolean showHospitalBio) {
        this.showHospitalBio = showHospitalBio;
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

    public Date getExpiredAt() {
        return expiredAt;
    }

    public void setExpiredAt(Date expiredAt) {
        this.expiredAt = expiredAt;
    }

    public Date getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Date deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns a new list, so changes to it do not touch the pack's collection; empty when the pack
     * has none.
     */
    public ArrayList<Coupon> getCoupons() {
        return coupons == null ? new ArrayList<Coupon>() : new ArrayList<>(coupons);
    }

    public void setCoupons(Collection<Coupon> coupons) {
        this.coupons = coupons;
    }

    public Hospital getHospital() {
        return hospital;
    }

    public void setHospital(Hospital hospital) {
        this.hospital = hospital;
    }

    public User getDoctor() {
        return doctor;
    }

    public void setDoctor(User doctor) {
        this.doctor = doctor;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
