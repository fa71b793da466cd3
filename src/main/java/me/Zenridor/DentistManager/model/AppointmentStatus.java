/*
 * Appointment lifecycle states, matched by name against Appointment's status string.
 */
package me.Zenridor.DentistManager.model;

public enum AppointmentStatus {

    INITIATED,
    PENDING,
    BOOKED,
    ABORTED,
    OVERDUE,
    FINISHED

}
