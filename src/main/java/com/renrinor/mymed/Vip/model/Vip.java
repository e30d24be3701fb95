/*
 * Holds fixed VIP settings in a single instance: string keys for stored preferences covering VIP
 * status, type and start date, plus two lists of offer features. Each feature pairs a title string
 * resource, a drawable and a description resource, with a fourth value that is a link string only
 * in the last entry. Both lists are built once when the class loads and are returned by reference
 * from instance getters reached through INSTANCE.
 */
package com.renrinor.mymed.Vip.model;

import com.renrinor.mymed.Core.UiText;
import com.renrinor.mymed.AppResources;

import java.util.List;

import listsupport.Lists;

/*
    *
    ** this object will define any vip info
 */
public final class Vip {

    /**
     * The constructor is private, so INSTANCE is the only object and all data lives in static
     * fields.
     */
    private Vip() {}

    /**
     * These key strings name stored values, so changing one leaves data saved under the old key
     * unread.
     */
    public static final String vipPrefKey = "prem";

    // CHECKING IF APP IS VIP OR NOT USING IT AS FLAG
    public static final String isVip_Key = "firstOpen";

    //
    // !!!!!!!!!!!!!!!! VIP TYPE  KEY
    //
    public static final String vipType_Key = "gftkksy";

    //
    // !!!!!!!!!!!!!!!! THE  START DATE OF THE VIP KEY !!!!!
    //
    public static final String vipStartDate_Key = "jugysrt";



    /**
     * INSTANCE is created before the lists below are initialised; this works because the
     * constructor reads no fields, and the lists are set by the time class initialisation
     * finishes.
     */
    public static final Vip INSTANCE = new Vip();
    public static final int $stable = 8;


    /**
     * Returns the shared list itself, so every caller gets the same object.
     */
    public final List<OfferFeature> getPremierYearFeatures() {
        return premierYearFeatures;
    }
    /**
     * Five features in display order; the first four pass null as the fourth argument and only the
     * last passes a link.
     */
    private static final List<OfferFeature> premierYearFeatures = Lists.listOf(new OfferFeature[]{
            new OfferFeature(new UiText.StringRes(AppResources.string.risk_free_vip_trial) , AppResources.drawable.money_back
                    , new UiText.StringRes(AppResources.string.not_satisfied_with_your_vip_plan_no_problem_you_can_request_a_full_refund_within_the_first_week_no_questions_asked),null),
            new OfferFeature(new UiText.StringRes(AppResources.string.unlock_all_courses) , AppResources.drawable.puzzle_piece
                    , new UiText.StringRes(AppResources.string.starting_now_enjoy_unlimited_access_to_all_course_questions_and_dive_deeper_into_your_learning_journey),null),
            new OfferFeature(new UiText.StringRes(AppResources.string.every_university_qcm_at_your_fingertips) , AppResources.drawable.university
                    , new UiText.StringRes(AppResources.string.one_plan_endless_possibilities_unlock_qcms_from_every_university_and_module_all_with_a_single_affordable_subscription),null),
            new OfferFeature(new UiText.StringRes(AppResources.string.one_year_of_unlimited_access) , AppResources.drawable.one_year
                    , new UiText.StringRes(AppResources.string.enjoy_365_days_of_vip_perks_with_a_single_payment_share_the_experience_as_a_gift_next_year),null),
            new OfferFeature(new UiText.StringRes(AppResources.string.see_what_others_say) , AppResources.drawable.opinion_outlined
                    , new UiText.StringRes(AppResources.string.check_out_reviews_from_our_community_and_discover_how_our_app_can_benefit_you_we_d_love_to_hear_your_thoughts_as_well),"https://social.example/stories/highlights/100000000000000/")
    });
    /**
     * Returns the shared second list, the same object on every call.
     */
    public final List<OfferFeature> getDeuximeYearFeatures() {
        return deuximeYearFeatures;
    }
    /**
     * Holds the same five features, with the same resources and link, as the first list, so
     * changing the offer text or icons means editing both lists.
     */
    private static final List<OfferFeature> deuximeYearFeatures = Lists.listOf(new OfferFeature[]{
            new OfferFeature(new UiText.StringRes(AppResources.string.risk_free_vip_trial) , AppResources.drawable.money_back
                    , new UiText.StringRes(AppResources.string.not_satisfied_with_your_vip_plan_no_problem_you_can_request_a_full_refund_within_the_first_week_no_questions_asked),null),
            new OfferFeature(new UiText.StringRes(AppResources.string.unlock_all_courses) , AppResources.drawable.puzzle_piece
                    , new UiText.StringRes(AppResources.string.starting_now_enjoy_unlimited_access_to_all_course_questions_and_dive_deeper_into_your_learning_journey),null),
            new OfferFeature(new UiText.StringRes(AppResources.string.every_university_qcm_at_your_fingertips) , AppResources.drawable.university
                    , new UiText.StringRes(AppResources.string.one_plan_endless_possibilities_unlock_qcms_from_every_university_and_module_all_with_a_single_affordable_subscription),null),
            new OfferFeature(new UiText.StringRes(AppResources.string.one_year_of_unlimited_access) , AppResources.drawable.one_year
                    , new UiText.StringRes(AppResources.string.enjoy_365_days_of_vip_perks_with_a_single_payment_share_the_experience_as_a_gift_next_year),null),
            new OfferFeature(new UiText.StringRes(AppResources.string.see_what_others_say) , AppResources.drawable.opinion_outlined
                    , new UiText.StringRes(AppResources.string.check_out_reviews_from_our_community_and_discover_how_our_app_can_benefit_you_we_d_love_to_hear_your_thoughts_as_well),"https://social.example/stories/highlights/100000000000000/")
    });
}
