/*
 * Four payment methods, each pairing a numeric id, a display title and a drawable resource for its
 * icon; getEntries returns them as a Kotlin EnumEntries list built once.
 */
package com.renrinor.mymed.Vip.model;

import kotlin.enums.EnumEntriesKt;

import com.renrinor.mymed.R;

import kotlin.enums.EnumEntries;

public enum PaymentMethods {
    /**
     * Each id equals its constant's position, 0 to 3, so reordering the constants breaks that
     * match unless the ids change too.
     */
    Dahabiya(0 , "DAHABIA" , R.drawable.dahabiya),
    POSTE(1 , "LA POST" , R.drawable.eccp),
    BARIDIMOBE(2 , "BARIDI MOBE" , R.drawable.baridimob),
    GIFT(3 , "GIFT CARD" , R.drawable.gift_card)
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int id;
    private final String title;
    private final int icon;

    PaymentMethods(int id , String title , int iconId){
        this.id = id;
        this.title = title;
        this.icon = iconId;
    }

    public static EnumEntries<PaymentMethods> getEntries() {
        return $ENTRIES;
    }

    public final int getIcon() {
        return icon;
    }

    public final int getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }
}
