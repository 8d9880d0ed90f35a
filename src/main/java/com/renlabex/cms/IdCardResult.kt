/*
 * Holds an immutable tree of nullable result data: a top-level record with counts, an identifier
 * and status fields, plus a words_result group of nine entries, each pairing a text string with a
 * rectangle of four integer edges. Every class in the tree implements Serializable, so a whole
 * result can be written and read back as one object graph. Equality and copying come from the data
 * classes and compare by value.
 */
package com.renlabex.cms

import java.io.Serializable

/**
 * Every constructor property is nullable, so a value missing at construction becomes null and
 * callers must null-check each field before use.
 */
data class IdCardResult(

	val words_result: Words_resultBean?,

	val log_id: Long?,

	val words_result_num: Int?,

	val idcard_number_type: Int?,

	val image_status: String?
): BaseResult(),Serializable {
	/**
	 * Each of the nine entries is nullable: an absent entry is null, not an empty bean.
	 */
	data class Words_resultBean(

		val `姓名`: 姓名Bean?,

		val `民族`: 民族Bean?,

		val `住址`: 住址Bean?,

		val `公民身份号码`: 公民身份号码Bean?,

		val `出生`: 出生Bean?,

		val `性别`: 性别Bean?,

		val `失效日期`: 失效日期Bean?,

		val `签发机关`: 签发机关Bean?,

		val `签发日期`: 签发日期Bean?
	):Serializable {
		/**
		 * Within a present entry, words and location are non-null, so only the entry itself needs
		 * a null check.
		 */
		data class 姓名Bean(

			val words: String,

			val location: LocationBean
		):Serializable {
			/**
			 * Each entry declares its own nested LocationBean, so boxes from different entries are
			 * distinct types even with identical fields; moving one into another entry needs a
			 * field-by-field copy.
			 */
			data class LocationBean(

				val top: Int,

				val left: Int,

				val width: Int,

				val height: Int
			):Serializable
		}

		data class 民族Bean(

			val words: String,

			val location: LocationBean
		):Serializable {
			data class LocationBean(

				val top: Int,

				val left: Int,

				val width: Int,

				val height: Int
			):Serializable
		}

		data class 住址Bean(

			val words: String,

			val location: LocationBean
		):Serializable {
			data class LocationBean(

				val top: Int,

				val left: Int,

				val width: Int,

				val height: Int
			):Serializable
		}

		data class 公民身份号码Bean(

			val words: String,

			val location: LocationBean
		):Serializable {
			data class LocationBean(

				val top: Int,

				val left: Int,

				val width: Int,

				val height: Int
			):Serializable
		}

		data class 出生Bean(

			val words: String,

			val location: LocationBean
		):Serializable {
			data class LocationBean(

				val top: Int,

				val left: Int,

				val width: Int,

				val height: Int
			):Serializable
		}

		data class 性别Bean(

			val words: String,

			val location: LocationBean
		):Serializable {
			data class LocationBean(

				val top: Int,

				val left: Int,

				val width: Int,

				val height: Int
			):Serializable
		}

		data class 失效日期Bean(

			val words: String,

			val location: LocationBean
		):Serializable {
			data class LocationBean(

				val top: Int,

				val left: Int,

				val width: Int,

				val height: Int
			):Serializable
		}

		data class 签发机关Bean(

			val words: String,

			val location: LocationBean
		):Serializable {
			data class LocationBean(

				val top: Int,

				val left: Int,

				val width: Int,

				val height: Int
			):Serializable
		}

		data class 签发日期Bean(

			val words: String,

			val location: LocationBean
		):Serializable {
			/**
			 * Same four-integer rectangle shape as the other entries' LocationBean.
			 */
			data class LocationBean(

				val top: Int,

				val left: Int,

				val width: Int,

				val height: Int
			):Serializable
		}
	}
}
