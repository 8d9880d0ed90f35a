/*
 * Data classes describing recognized form content: a form count plus forms split into footer,
 * header and body cells, each with a bounding rectangle, column and row lists, and its text.
 */
package com.renlabex.cms

/**
 * form_num is its own constructor value, not computed from forms.
 */
data class ExcelResult(
        val form_num: Int,
        val forms: List<FormsBean>
) {
    data class FormsBean(
            val footer: List<FooterBean>,
            val header: List<HeaderBean>,
            val body: List<BodyBean>) {

        /**
         * Cell and rectangle classes repeat across sections but are distinct, non-interchangeable
         * types.
         */
        data class FooterBean(
                val rect: RectBean,
                val column: List<Int>,
                val row: List<Int>,
                val word: String) {

            data class RectBean(
                    val top: Int,
                    val left: Int,
                    val width: Int,
                    val height: Int)

        }

        data class HeaderBean(
                val rect: RectBean,
                val column: List<Int>,
                val row: List<Int>,
                val word: String) {

            data class RectBean(
                    val top: Int,
                    val left: Int,
                    val width: Int,
                    val height: Int)

        }
        /**
         * Destructuring a body rectangle yields height first, unlike header and footer rectangles,
         * which yield top first.
         */
        data class BodyBean(

                val rect: RectBean,
                val column: List<Int>,
                val row: List<Int>,
                val word: String
        ) {

            // Field order differs from the footer and header rectangles
            data class RectBean(
                    val height: Int,
                    val left: Int,
                    val top: Int,
                    val width: Int
            )

        }

    }
}
