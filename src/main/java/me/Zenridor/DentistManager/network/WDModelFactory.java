/*
 * Maps the upper-case "type" names found in server objects to WDModel subclasses for
 * WDJsonDeserializer. Several spellings, with and without underscores, lead to the same class, and
 * "DOCTOR" maps to User as "USER" does. A name with no match gives null, which the deserializer
 * takes as a sign to keep the raw JSON.
 */
package me.Zenridor.DentistManager.network;

import me.Zenridor.DentistManager.model.Appointment;
import me.Zenridor.DentistManager.model.Coupon;
import me.Zenridor.DentistManager.model.CouponPack;
import me.Zenridor.DentistManager.model.Hospital;
import me.Zenridor.DentistManager.model.HospitalRelation;
import me.Zenridor.DentistManager.model.Referral;
import me.Zenridor.DentistManager.model.ReferralRelation;
import me.Zenridor.DentistManager.model.TimeTable;
import me.Zenridor.DentistManager.model.Token;
import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.model.UserRelation;
import me.Zenridor.DentistManager.model.WDModel;

public class WDModelFactory {

    private static WDModelFactory instance = null;

    private WDModelFactory() {}

    /**
     * Creates the stateless instance on first use, checking again inside the lock so threads
     * racing here build only one.
     */
    public static WDModelFactory getInstance() {
        if (null == instance) {
            synchronized (WDModelFactory.class) {
                if (null == instance) {
                    instance = new WDModelFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Matching is exact and case-sensitive: "USER" gives User.class, "user" gives null, and a null
     * name fails every equals and also gives null.
     */
    public Class<? extends WDModel> getTypeOfSimpleClassNames(String name) {
        if("USER".equals(name)) return User.class;
        if("USER_TOKEN".equals(name)) return Token.class;
        if("APPOINTMENT".equals(name)) return Appointment.class;
        if("REFERRAL".equals(name)) return Referral.class;
        if("REFERRALAGREEMENT".equals(name) || "REFERRAL_AGREEMENT".equals(name) || "RELATION".equals(name) || "REFERRAL_RELATION".equals(name)) return ReferralRelation.class;
        if("COUPON".equals(name)) return Coupon.class;
        if("COUPONPACK".equals(name) || "COUPON_PACK".equals(name)) return CouponPack.class;
        if("USER".equals(name)) return User.class;
        if("DOCTOR".equals(name)) return User.class;
        if("HOSPITAL".equals(name)) return Hospital.class;
        if("USERHOSPITALRELATION".equals(name) || "USER_HOSPITAL_RELATION".equals(name)) return UserRelation.class;
        if("CURRENTHOSPITALRELATION".equals(name) || "CURRENT_HOSPITAL_RELATION".equals(name)) return HospitalRelation.class;
        if("TIMESESSION".equals(name) || "TIME_SESSION".equals(name)) return TimeTable.class;

        return null;
    }

}
