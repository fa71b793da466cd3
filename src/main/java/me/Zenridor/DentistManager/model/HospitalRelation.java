/*
 * A record holding two flags, admin and verified, read from JSON and kept in its own table under a
 * database-generated int id. Hospital holds it as a foreign field and calls serialize to upsert
 * it.
 */
package me.Zenridor.DentistManager.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

import me.Zenridor.DentistManager.database.DatabaseHelper;

@DatabaseTable
public class HospitalRelation implements WDModel {

    /**
     * Assigned by the database on insert. While it is still 0 no row has that id, so
     * createOrUpdate inserts one and fills in the generated value.
     */
    @DatabaseField(generatedId = true, unique = true)
    private int id;
    @SerializedName("isAdmin")
    @DatabaseField
    private boolean relationAdmin;
    /**
     * Read from the JSON key "verifiedStatus" as a boolean.
     */
    @SerializedName("verifiedStatus")
    @DatabaseField
    private boolean relationVerified;

    @Override
    public void serialize(Context context) {
        try {
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
            Dao<HospitalRelation, Integer> dao = databaseHelper.getDao(HospitalRelation.class);
            dao.createOrUpdate(this);
        } catch (SQLException e) {
            // An SQLException is printed and not rethrown.
            e.printStackTrace();
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isRelationAdmin() {
        return relationAdmin;
    }

    public void setRelationAdmin(boolean relationAdmin) {
        this.relationAdmin = relationAdmin;
    }

    public boolean isRelationVerified() {
        return relationVerified;
    }

    public void setRelationVerified(boolean relationVerified) {
        this.relationVerified = relationVerified;
    }
}
