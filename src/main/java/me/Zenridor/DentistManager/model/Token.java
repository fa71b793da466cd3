/*
 * Holds a token value with its type, owning user id, and created, updated and expiry times, mapped
 * to an ORMLite table and to JSON keys through Gson names. Its serialize method has no body, so a
 * call writes nothing to the database.
 */
package me.Zenridor.DentistManager.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable
public class Token implements WDModel {
    /**
     * Id is taken from the data rather than generated.
     */
    @DatabaseField(id = true, unique = true)
    @SerializedName("id")
    private long tokenID;

    @DatabaseField
    @SerializedName("type")
    private String type;

    @DatabaseField
    @SerializedName("userId")
    private long userID;

    @DatabaseField
    @SerializedName("token")
    private String token;
    @DatabaseField
    @SerializedName("updatedAt")
    private Date updatedAt;
    @DatabaseField
    @SerializedName("createdAt")
    private Date createdAt;
    /**
     * Only stored and returned. Nothing in this class compares it with the current time.
     */
    @DatabaseField
    @SerializedName("expiredAt")
    private Date expiredAt;

    public long getTokenID() {
        return tokenID;
    }

    public void setTokenID(long tokenID) {
        this.tokenID = tokenID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public Date getExpiredAt() {
        return expiredAt;
    }

    public void setExpiredAt(Date expiredAt) {
        this.expiredAt = expiredAt;
    }

    @Override
    public void serialize(Context context) {
    }
}
