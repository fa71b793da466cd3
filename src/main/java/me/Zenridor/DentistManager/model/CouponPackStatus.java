package me.Zenridor.DentistManager.model;

/**
 * Pack states. CouponPack keeps its status as a plain string.
 */
public enum CouponPackStatus {

    DRAFT, PUBLISHED

}
