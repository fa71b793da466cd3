/*
 * A single coupon in a coupon pack, read by Gson and stored by OrmLite with a foreign link back to
 * its pack. serialize upserts only this row; CouponPack.serialize sets the back-reference on each
 * coupon before calling it. getDescription formats price and sale into display text, choosing a
 * string resource by how the discount is expressed.
 */
package me.Zenridor.DentistManager.model;

import android.content.Context;

import com.Zenridor.DentistManager.R;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.Date;

import me.Zenridor.DentistManager.database.DatabaseHelper;

@DatabaseTable
public class Coupon implements WDModel {

    @SerializedName("id")
    @DatabaseField(id = true, unique = true)
    private long couponID;
    /**
     * The back-reference is stored in the coupon_pack_id column. CouponPack's eager coupon
     * collection finds its coupons through this column, and foreignAutoRefresh loads the pack when
     * a coupon is read.
     */
    @DatabaseField(foreign = true, columnName = "coupon_pack_id", foreignAutoRefresh = true)
    private CouponPack couponPack;
    @SerializedName("project")
    @DatabaseField
    private String project;
    @SerializedName("price")
    @DatabaseField
    private float price;
    /**
     * Filled from the JSON key "int".
     */
    @SerializedName("int")
    @DatabaseField
    private int order;
    @SerializedName("createdAt")
    @DatabaseField
    private Date createdAt;
    @SerializedName("updatedAt")
    @DatabaseField
    private Date updatedAt;
    @SerializedName("sale")
    @DatabaseField
    private float sale;
    @SerializedName("offby")
    @DatabaseField
    private String offby;
    @SerializedName("type")
    @DatabaseField
    private String type;

    @Override
    public void serialize(Context context) {
        try {
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
            Dao<Coupon, Long> dao = databaseHelper.getDao(Coupon.class);
            // An SQLException is printed and not rethrown.
            dao.createOrUpdate(this);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public String getDescription(Context context) {
        // offby is compared with CouponOffBy names, case-sensitively. A null or unrecognised value
        // returns null, so callers must handle a missing description.
        if (offby != null) {
            if (offby.equals(CouponOffBy.SALE.toString())) {
                // price and sale are passed to the format unchanged.
                return String.format(context.getString(R.string.coupon_offby_sale), price, sale);
            } else if (offby.equals(CouponOffBy.PERCENTAGE.toString())) {
                // The second value is price times sale. For example, price 200 with sale 0.8 gives
                // 160.0.
                return String.format(context.getString(R.string.coupon_offby_percentage), price, price * sale);
            } else if (offby.equals(CouponOffBy.CASH.toString())) {
                // Passes price, sale and their difference. For example, price 200 with sale 50
                // gives 150.0 as the third value.
                return String.format(context.getString(R.string.coupon_offby_cash), price, sale, price - sale);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public long getCouponID() {
        return couponID;
    }

    public void setCouponID(long couponID) {
        this.couponID = couponID;
    }

    public CouponPack getCouponPack() {
        return couponPack;
    }

    public void setCouponPack(CouponPack couponPack) {
        this.couponPack = couponPack;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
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

    public float getSale() {
        return sale;
    }

    public void setSale(float sale) {
        this.sale = sale;
    }

    public String getOffby() {
        return offby;
    }

    public void setOffby(String offby) {
        this.offby = offby;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
