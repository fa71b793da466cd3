/*
 * Ways a coupon discount is expressed, matched against Coupon's offby string.
 */
package me.Zenridor.DentistManager.model;

public enum CouponOffBy {

    SALE,
    PERCENTAGE,
    CASH

}
