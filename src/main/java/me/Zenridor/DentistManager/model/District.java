/*
 * A node in a tree of districts keyed by a string id. Children come from the JSON key "districts",
 * and the parent is stored as a foreign column. serialize walks the tree top-down: it upserts this
 * node, then its parent, then points each child back at this node and recurses into it.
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

import me.Zenridor.DentistManager.database.DatabaseHelper;

@DatabaseTable
public class District implements WDModel {

    @SerializedName("id")
    @DatabaseField(id = true, unique = true, columnName = "district_id")
    private String districtID;
    /**
     * An eager foreign collection: children are the District rows whose parent column holds this
     * node's id.
     */
    @SerializedName("districts")
    @ForeignCollectionField(eager = true)
    private Collection<District> districts;
    @SerializedName("name")
    @DatabaseField
    private String name;
    /**
     * References the district_id column of the parent row. foreignAutoRefresh loads the parent
     * when a node is read.
     */
    @DatabaseField(foreign = true, foreignColumnName = "district_id", foreignAutoRefresh = true)
    public District parentDistrict;

    @Override
    public void serialize(Context context) {
        try {
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
            Dao<District, String> dao = databaseHelper.getDao(District.class);
            // Upserts this node, then its parent's row, then each child with its subtree.
            dao.createOrUpdate(this);
            if (parentDistrict != null) {
                // During recursion the parent is the node that was just saved, so its row is
                // written a second time. For a root A with child B, the order is A, then B, then A
                // again, then B's children.
                dao.createOrUpdate(parentDistrict);
            }
            if (districts != null && !districts.isEmpty()) {
                for (District district : districts) {
                    // The child must point back at this node before it is saved, so that its row
                    // stores this node's id as the parent.
                    district.setParentDistrict(this);
                    district.serialize(context);
                }
            }
        } catch (SQLException e) {
            // An exception ends the walk at that node, so later siblings and their subtrees are
            // not saved.
            e.printStackTrace();
        }
    }

    public String getDistrictID() {
        return districtID;
    }

    public void setDistrictID(String districtID) {
        this.districtID = districtID;
    }

    public District getParentDistrict() {
        return parentDistrict;
    }

    public void setParentDistrict(District parentDistrict) {
        this.parentDistrict = parentDistrict;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns a new list; the stored collection is not handed out. A leaf without one gives an
     * empty list.
     */
    public ArrayList<District> getDistricts() {
        return districts == null ? new ArrayList<District>() : new ArrayList<>(districts);
    }

    public void setDistricts(Collection<District> districts) {
        this.districts = districts;
    }
}
