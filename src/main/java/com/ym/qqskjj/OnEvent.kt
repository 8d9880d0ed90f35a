/*
 * Turns a pair of codes, a feature type and a step key, into a named analytics event and passes it
 * to EventUtils.onEvent. The one method picks a branch by the type, then an inner branch by the
 * key, and makes at most one EventUtils call per invocation. Flow steps send only an event name
 * that has the feature built into it. Payment steps send a shared event name plus a feature tag,
 * so the same payment events can be split by feature. Nothing is kept between calls, so callers
 * may invoke it in any order and as often as needed.
 */
package com.ym.qqskjj

import com.renlabex.cms.utils.EventUtils

/**
 * A Kotlin object, so one instance serves every caller. It declares no fields of its own, so calls
 * here read or write no shared state before reaching EventUtils.
 */
object OnEvent {

    /**
     * Both arguments are matched by exact, case-sensitive string equality. A type that matches no
     * branch, or a key not listed under its type, passes through both when expressions, which have
     * no else. The call then returns without reporting anything. For example,
     * onEvent(Constance.TYPE_BANKCARD, "121") reaches the bank card branch and calls
     * EventUtils.onEvent("pay_year_success", "bank_card"), while the key " 121" or "0121" reports
     * nothing.
     */
    fun onEvent(type: String, key: String) {
        // Branches are tested top to bottom and only the first match runs. If two of the Constance
        // values were ever equal, the later branch could not be reached, so new type constants
        // need distinct values.
        when (type) {
            Constance.TYPE_HANDING -> {
                // The key codes follow one scheme across the feature branches: 100 to 105 are the
                // feature's own flow steps, 107 to 109 the payment dialog and page, 120 to 122 the
                // yearly option and 123 to 125 the lifetime option. Key 106 is not handled here,
                // so it is silently ignored for this type.
                when (key) {
                    "100" -> {
                        // Flow events carry only a name, with the feature encoded in the name
                        // itself. These exact strings are what EventUtils receives, so editing one
                        // changes which event gets recorded.
                        EventUtils.onEvent("acc_handwriting_click")
                    }
                    "101" -> {
                        EventUtils.onEvent("acc_handwriting_cam_click")
                    }
                    "102" -> {
                        EventUtils.onEvent("acc_handwriting_album_click")
                    }
                    "103" -> {
                        EventUtils.onEvent("acc_handwriting_confirm_click")
                    }
                    "104" -> {
                        // Keys 104 and 105 report the loading and result events, and their names
                        // follow no shared prefix across branches. Copy each branch's strings
                        // exactly rather than deriving them from a pattern.
                        EventUtils.onEvent("handwriting_loading_show")
                    }
                    "105" -> {
                        EventUtils.onEvent("handwriting_result_show")
                    }
                    "107" -> {
                        // From key 107 on, the event name is the same in every feature branch and
                        // only the second argument changes. Here that argument is the tag
                        // "handwriting", so payment reports from different features are told apart
                        // by the tag alone.
                        EventUtils.onEvent("pay_dialog_show", "handwriting")
                    }
                    "108" -> {
                        // Keys 107, 108 and 109 are three separate events. A caller that shows the
                        // dialog and then the page reports each step with its own call.
                        EventUtils.onEvent("pay_dialog_button_click", "handwriting")
                    }
                    "109" -> {
                        EventUtils.onEvent("pay_page_show", "handwriting")
                    }
                    "120" -> {
                        // The yearly option uses three keys in click, success and fail order: 120,
                        // 121 and 122. Success and fail are separate keys, so the caller, not this
                        // method, decides which outcome to report.
                        EventUtils.onEvent("pay_year_click", "handwriting")
                    }
                    "121" -> {
                        EventUtils.onEvent("pay_year_success", "handwriting")
                    }
                    "122" -> {
                        EventUtils.onEvent("pay_year_fail", "handwriting")
                    }
                    "123" -> {
                        // The lifetime option mirrors the yearly one, shifted by three: 123 click,
                        // 124 success, 125 fail.
                        EventUtils.onEvent("pay_lifetime_click", "handwriting")
                    }
                    "124" -> {
                        EventUtils.onEvent("pay_lifetime_success", "handwriting")
                    }
                    "125" -> {
                        EventUtils.onEvent("pay_lifetime_fail", "handwriting")
                    }
                }

            }
            // Same key scheme as the handwriting branch, with "animal" as the payment tag. The
            // flow event names use the animal stem, and some carry the acc_ prefix where other
            // branches do not, so match the strings exactly.
            Constance.TYPE_BIRDS_ANIMALS -> {
                when (key) {
                    "100" -> {
                        EventUtils.onEvent("acc_animal_click")
                    }
                    "101" -> {
                        EventUtils.onEvent("acc_animal_cam_click")
                    }
                    "102" -> {
                        EventUtils.onEvent("acc_animal_album_click")
                    }
                    "103" -> {
                        EventUtils.onEvent("acc_animal_confirm_click")
                    }
                    "104" -> {
                        EventUtils.onEvent("acc_animal_loading_show")
                    }
                    "105" -> {
                        EventUtils.onEvent("animal_result_show")
                    }
                    "107" -> {
                        // Payment keys here differ from the handwriting branch only in the tag, so
                        // pay_dialog_show with "animal" and with "handwriting" are the same event
                        // name split by tag.
                        EventUtils.onEvent("pay_dialog_show", "animal")
                    }
                    "108" -> {
                        EventUtils.onEvent("pay_dialog_button_click", "animal")
                    }
                    "109" -> {
                        EventUtils.onEvent("pay_page_show", "animal")
                    }
                    "120" -> {
                        EventUtils.onEvent("pay_year_click", "animal")
                    }
                    "121" -> {
                        EventUtils.onEvent("pay_year_success", "animal")
                    }
                    "122" -> {
                        EventUtils.onEvent("pay_year_fail", "animal")
                    }
                    "123" -> {
                        EventUtils.onEvent("pay_lifetime_click", "animal")
                    }
                    "124" -> {
                        EventUtils.onEvent("pay_lifetime_success", "animal")
                    }
                    "125" -> {
                        EventUtils.onEvent("pay_lifetime_fail", "animal")
                    }
                }

            }
            // Uses the driving_license stem in its flow names and "driving_license" as its payment
            // tag.
            Constance.TYPE_DRIVER_LICENSE -> {
                when (key) {
                    "100" -> {
                        EventUtils.onEvent("acc_driving_license_click")
                    }
                    "101" -> {
                        EventUtils.onEvent("acc_driving_license_cam_click")
                    }
                    "102" -> {
                        EventUtils.onEvent("acc_driving_license_album_click")
                    }
                    "103" -> {
                        EventUtils.onEvent("acc_driving_license_confirm_click")
                    }
                    "104" -> {
                        EventUtils.onEvent("driving_license_loading_show")
                    }
                    "105" -> {
                        EventUtils.onEvent("driving_license_result_show")
                    }
                    "107" -> {
                        // A caller must pass TYPE_DRIVER_LICENSE, not TYPE_DRIVIN_LICENSE, to have
                        // payment steps tagged "driving_license". The two branches send different
                        // tags.
                        EventUtils.onEvent("pay_dialog_show", "driving_license")
                    }
                    "108" -> {
                        EventUtils.onEvent("pay_dialog_button_click", "driving_license")
                    }
                    "109" -> {
                        EventUtils.onEvent("pay_page_show", "driving_license")
                    }
                    "120" -> {
                        EventUtils.onEvent("pay_year_click", "driving_license")
                    }
                    "121" -> {
                        EventUtils.onEvent("pay_year_success", "driving_license")
                    }
                    "122" -> {
                        EventUtils.onEvent("pay_year_fail", "driving_license")
                    }
                    "123" -> {
                        EventUtils.onEvent("pay_lifetime_click", "driving_license")
                    }
                    "124" -> {
                        EventUtils.onEvent("pay_lifetime_success", "driving_license")
                    }
                    "125" -> {
                        EventUtils.onEvent("pay_lifetime_fail", "driving_license")
                    }
                }

            }
            // A separate branch from TYPE_DRIVER_LICENSE that uses the car_license stem and tag.
            // The same key under the two types therefore reports under different names.
            Constance.TYPE_DRIVIN_LICENSE -> {
                when (key) {
                    "100" -> {
                        EventUtils.onEvent("acc_car_license_click")
                    }
                    "101" -> {
                        EventUtils.onEvent("acc_car_license_cam_click")
                    }
                    "102" -> {
                        EventUtils.onEvent("acc_car_license_album_click")
                    }
                    "103" -> {
                        EventUtils.onEvent("acc_car_license_confirm_click")
                    }
                    "104" -> {
                        EventUtils.onEvent("acc_car_license_loading_show")
                    }
                    "105" -> {
                        EventUtils.onEvent("car_license_result_show")
                    }
                    "107" -> {
                        EventUtils.onEvent("pay_dialog_show", "car_license")
                    }
                    "108" -> {
                        EventUtils.onEvent("pay_dialog_button_click", "car_license")
                    }
                    "109" -> {
                        EventUtils.onEvent("pay_page_show", "car_license")
                    }
                    "120" -> {
                        EventUtils.onEvent("pay_year_click", "car_license")
                    }
                    "121" -> {
                        EventUtils.onEvent("pay_year_success", "car_license")
                    }
                    "122" -> {
                        EventUtils.onEvent("pay_year_fail", "car_license")
                    }
                    "123" -> {
                        EventUtils.onEvent("pay_lifetime_click", "car_license")
                    }
                    "124" -> {
                        EventUtils.onEvent("pay_lifetime_success", "car_license")
                    }
                    "125" -> {
                        EventUtils.onEvent("pay_lifetime_fail", "car_license")
                    }
                }

            }
            // Uses the id_card stem and tag. Its keys 104 and 105 send names without the acc_
            // prefix.
            Constance.TYPE_ID_CARD -> {
                when (key) {
                    "100" -> {
                        EventUtils.onEvent("acc_id_card_click")
                    }
                    "101" -> {
                        EventUtils.onEvent("acc_id_card_cam_click")
                    }
                    "102" -> {
                        EventUtils.onEvent("acc_id_card_album_click")
                    }
                    "103" -> {
                        EventUtils.onEvent("acc_id_card_confirm_click")
                    }
                    "104" -> {
                        EventUtils.onEvent("id_card_loading_show")
                    }
                    "105" -> {
                        EventUtils.onEvent("id_card_result_show")
                    }
                    "107" -> {
                        EventUtils.onEvent("pay_dialog_show", "id_card")
                    }
                    "108" -> {
                        EventUtils.onEvent("pay_dialog_button_click", "id_card")
                    }
                    "109" -> {
                        EventUtils.onEvent("pay_page_show", "id_card")
                    }
                    "120" -> {
                        EventUtils.onEvent("pay_year_click", "id_card")
                    }
                    "121" -> {
                        EventUtils.onEvent("pay_year_success", "id_card")
                    }
                    "122" -> {
                        EventUtils.onEvent("pay_year_fail", "id_card")
                    }
                    "123" -> {
                        EventUtils.onEvent("pay_lifetime_click", "id_card")
                    }
                    "124" -> {
                        EventUtils.onEvent("pay_lifetime_success", "id_card")
                    }
                    "125" -> {
                        EventUtils.onEvent("pay_lifetime_fail", "id_card")
                    }
                }

            }
            // Uses the bank_card stem and tag. Key 121 here gives the worked example in the method
            // comment.
            Constance.TYPE_BANKCARD -> {
                when (key) {
                    "100" -> {
                        EventUtils.onEvent("acc_bank_card_click")
                    }
                    "101" -> {
                        EventUtils.onEvent("acc_bank_card_cam_click")
                    }
                    "102" -> {
                        EventUtils.onEvent("acc_bank_card_album_click")
                    }
                    "103" -> {
                        EventUtils.onEvent("acc_bank_card_confirm_click")
                    }
                    "104" -> {
                        EventUtils.onEvent("bank_card_loading_show")
                    }
                    "105" -> {
                        EventUtils.onEvent("bank_card_result_show")
                    }
                    "107" -> {
                        EventUtils.onEvent("pay_dialog_show", "bank_card")
                    }
                    "108" -> {
                        EventUtils.onEvent("pay_dialog_button_click", "bank_card")
                    }
                    "109" -> {
                        EventUtils.onEvent("pay_page_show", "bank_card")
                    }
                    "120" -> {
                        EventUtils.onEvent("pay_year_click", "bank_card")
                    }
                    "121" -> {
                        EventUtils.onEvent("pay_year_success", "bank_card")
                    }
                    "122" -> {
                        EventUtils.onEvent("pay_year_fail", "bank_card")
                    }
                    "123" -> {
                        EventUtils.onEvent("pay_lifetime_click", "bank_card")
                    }
                    "124" -> {
                        EventUtils.onEvent("pay_lifetime_success", "bank_card")
                    }
                    "125" -> {
                        EventUtils.onEvent("pay_lifetime_fail", "bank_card")
                    }
                }

            }
            // This branch reports under the botany stem and tag, not under the type constant's
            // name. Analytics for this feature are therefore found under botany.
            Constance.TYPE_FLOWER_PLANTS -> {
                when (key) {
                    "100" -> {
                        EventUtils.onEvent("acc_botany_click")
                    }
                    "101" -> {
                        EventUtils.onEvent("acc_botany_cam_click")
                    }
                    "102" -> {
                        EventUtils.onEvent("acc_botany_album_click")
                    }
                    "103" -> {
                        EventUtils.onEvent("acc_botany_confirm_click")
                    }
                    "104" -> {
                        EventUtils.onEvent("botany_loading_show")
                    }
                    "105" -> {
                        EventUtils.onEvent("botany_result_show")
                    }
                    "107" -> {
                        EventUtils.onEvent("pay_dialog_show", "botany")
                    }
                    "108" -> {
                        EventUtils.onEvent("pay_dialog_button_click", "botany")
                    }
                    "109" -> {
                        EventUtils.onEvent("pay_page_show", "botany")
                    }
                    "120" -> {
                        EventUtils.onEvent("pay_year_click", "botany")
                    }
                    "121" -> {
                        EventUtils.onEvent("pay_year_success", "botany")
                    }
                    "122" -> {
                        EventUtils.onEvent("pay_year_fail", "botany")
                    }
                    "123" -> {
                        EventUtils.onEvent("pay_lifetime_click", "botany")
                    }
                    "124" -> {
                        EventUtils.onEvent("pay_lifetime_success", "botany")
                    }
                    "125" -> {
                        EventUtils.onEvent("pay_lifetime_fail", "botany")
                    }
                }

            }
            // Uses the invoice stem and tag with the full key scheme from 100 to 125, except 106.
            Constance.TYPE_INVOICE -> {
                when (key) {
                    "100" -> {
                        EventUtils.onEvent("acc_invoice_click")
                    }
                    "101" -> {
                        EventUtils.onEvent("acc_invoice_cam_click")
                    }
                    "102" -> {
                        EventUtils.onEvent("acc_invoice_album_click")
                    }
                    "103" -> {
                        EventUtils.onEvent("acc_invoice_confirm_click")
                    }
                    "104" -> {
                        EventUtils.onEvent("invoice_loading_show")
                    }
                    "105" -> {
                        EventUtils.onEvent("invoice_result_show")
                    }
                    "107" -> {
                        EventUtils.onEvent("pay_dialog_show", "invoice")
                    }
                    "108" -> {
                        EventUtils.onEvent("pay_dialog_button_click", "invoice")
                    }
                    "109" -> {
                        EventUtils.onEvent("pay_page_show", "invoice")
                    }
                    "120" -> {
                        EventUtils.onEvent("pay_year_click", "invoice")
                    }
                    "121" -> {
                        EventUtils.onEvent("pay_year_success", "invoice")
                    }
                    "122" -> {
                        EventUtils.onEvent("pay_year_fail", "invoice")
                    }
                    "123" -> {
                        EventUtils.onEvent("pay_lifetime_click", "invoice")
                    }
                    "124" -> {
                        EventUtils.onEvent("pay_lifetime_success", "invoice")
                    }
                    "125" -> {
                        EventUtils.onEvent("pay_lifetime_fail", "invoice")
                    }
                }

            }
            // Key 100 is not handled here, so it reports nothing for this type. Keys 105 and 106
            // report two different result views, universal_scene_show and universal_single_show,
            // where other branches have only 105. Payment steps are tagged "universal".
            Constance.TYPE_ADVANCE_GENERAL -> {
                when (key) {
                    "101" -> {
                        // The flow names in this branch have no acc_ prefix and use the universal
                        // stem for every step.
                        EventUtils.onEvent("universal_cam_click")
                    }
                    "102" -> {
                        EventUtils.onEvent("universal_album_click")
                    }
                    "103" -> {
                        EventUtils.onEvent("universal_confirm_click")
                    }
                    "104" -> {
                        EventUtils.onEvent("universal_loading_show")
                    }
                    "105" -> {
                        EventUtils.onEvent("universal_scene_show")
                    }
                    "106" -> {
                        // Key 106 is handled only in this branch. Passing it with any other type
                        // falls through and reports nothing.
                        EventUtils.onEvent("universal_single_show")
                    }
                    "107" -> {
                        EventUtils.onEvent("pay_dialog_show", "universal")
                    }
                    "108" -> {
                        EventUtils.onEvent("pay_dialog_button_click", "universal")
                    }
                    "109" -> {
                        EventUtils.onEvent("pay_page_show", "universal")
                    }
                    "120" -> {
                        EventUtils.onEvent("pay_year_click", "universal")
                    }
                    "121" -> {
                        EventUtils.onEvent("pay_year_success", "universal")
                    }
                    "122" -> {
                        EventUtils.onEvent("pay_year_fail", "universal")
                    }
                    "123" -> {
                        EventUtils.onEvent("pay_lifetime_click", "universal")
                    }
                    "124" -> {
                        EventUtils.onEvent("pay_lifetime_success", "universal")
                    }
                    "125" -> {
                        EventUtils.onEvent("pay_lifetime_fail", "universal")
                    }
                }

            }
            // Uses the ocr stem and tag. Branch order does not matter for this type unless its
            // constant shares a value with an earlier one, as described at the outer when.
            Constance.TYPE_GENERAL -> {
                when (key) {
                    "100" -> {
                        EventUtils.onEvent("acc_ocr_click")
                    }
                    "101" -> {
                        EventUtils.onEvent("acc_ocr_cam_click")
                    }
                    "102" -> {
                        EventUtils.onEvent("acc_ocr_album_click")
                    }
                    "103" -> {
                        EventUtils.onEvent("acc_ocr_confirm_click")
                    }
                    "104" -> {
                        // As in most branches, the loading and result names drop the acc_ prefix
                        // that the click names carry.
                        EventUtils.onEvent("ocr_loading_show")
                    }
                    "105" -> {
                        EventUtils.onEvent("ocr_result_show")
                    }
                    "107" -> {
                        EventUtils.onEvent("pay_dialog_show", "ocr")
                    }
                    "108" -> {
                        EventUtils.onEvent("pay_dialog_button_click", "ocr")
                    }
                    "109" -> {
                        EventUtils.onEvent("pay_page_show", "ocr")
                    }
                    "120" -> {
                        EventUtils.onEvent("pay_year_click", "ocr")
                    }
                    "121" -> {
                        EventUtils.onEvent("pay_year_success", "ocr")
                    }
                    "122" -> {
                        EventUtils.onEvent("pay_year_fail", "ocr")
                    }
                    "123" -> {
                        EventUtils.onEvent("pay_lifetime_click", "ocr")
                    }
                    "124" -> {
                        EventUtils.onEvent("pay_lifetime_success", "ocr")
                    }
                    "125" -> {
                        EventUtils.onEvent("pay_lifetime_fail", "ocr")
                    }
                }

            }
            // An explicit empty branch has the same effect as an unmatched type: every key returns
            // without a call.
            Constance.TYPE_EXCEL -> {
                // Excel recognition reports no events
            }
            "me" -> {
                // The literal "me" type is not a Constance value and handles only the payment keys
                // 107 to 109 and 120 to 125. Flow keys 100 to 106 report nothing under it, and the
                // tag sent is "me".
                when (key) {
                    "107" -> {
                        // Callers reaching payment from this entry must pass exactly "me" as the
                        // type, since the match is case-sensitive and "Me" falls through.
                        EventUtils.onEvent("pay_dialog_show", "me")
                    }
                    "108" -> {
                        EventUtils.onEvent("pay_dialog_button_click", "me")
                    }
                    "109" -> {
                        EventUtils.onEvent("pay_page_show", "me")
                    }
                    "120" -> {
                        EventUtils.onEvent("pay_year_click", "me")
                    }
                    "121" -> {
                        EventUtils.onEvent("pay_year_success", "me")
                    }
                    "122" -> {
                        EventUtils.onEvent("pay_year_fail", "me")
                    }
                    "123" -> {
                        EventUtils.onEvent("pay_lifetime_click", "me")
                    }
                    "124" -> {
                        EventUtils.onEvent("pay_lifetime_success", "me")
                    }
                    "125" -> {
                        // Last payment key in this branch. Any key above 125, or between 110 and
                        // 119, reports nothing under any type.
                        EventUtils.onEvent("pay_lifetime_fail", "me")
                    }
                }

            }
        }

    }

}
