/*
 * Handles taps on a clinic row, with view, clinic and position, and on the add-clinic footer.
 */
package me.Zenridor.DentistManager.ui.adapter;

import android.view.View;

import me.Zenridor.DentistManager.model.Hospital;

public interface MyClinicAdapter$OnItemClickListener {
        void onItemClick(View v, Hospital clinic, int position);
        void onAddClinic();
    }
