/*
 * Holds one panorama record as data classes with no behaviour of their own: scalar fields plus
 * lists of nested records for image layers, interior entries, links, photos, roads and timeline
 * entries, where each road lists its own panorama entries. All properties are read-only except the
 * nullable PoiDir and panoinfo vars.
 */
package com.ym.qqskjj

/**
 * Generated equals and hashCode cover every constructor property, so reassigning PoiDir or
 * panoinfo changes the hash of an instance already used as a hash-map key or set element.
 */
data class PanoramaModel(
	val Admission: String,
	val Date: String,
	val DeviceHeight: Double,
	val Enters: List<Any>,
	val FileTag: String,
	val Heading: Double,
	val ID: String,
	val ImgLayer: List<ImgLayerBean>,
	val Inters: List<IntersBean>,
	val LayerCount: Int,
	val Links: List<LinksBean>,
	val Mode: String,
	val MoveDir: Double,
	val NorthDir: Double,
	val Obsolete: Int,
	val Photos: List<PhotosBean>,
	val Pitch: Double,
	var PoiDir: Any?,
	val Provider: Int,
	val RX: Int,
	val RY: Int,
	val Rname: String,
	val Roads: List<RoadsBean>,
	val Roll: Double,
	val SwitchID: List<Any>,
	val Time: String,
	val TimeLine: List<TimeLineBean>,
	val Type: String,
	val UserID: String,
	val Version: String,
	val Z: Double,
	val format_v: String,
	var panoinfo:Any?,
	val plane: String,
	val procdate: String,
	val X: Int,
	val Y: Int
) {
	data class ImgLayerBean(
		val BlockX: Int,
		val BlockY: Int,
		val ImgFormat: String,
		val ImgLevel: Int
	)

	data class IntersBean(
		val BreakID: String,
		val Floor: Int,
		val FloorInfo: List<Any>,
		val FloorName: String,
		val IID: String,
		val Name: String,
		val UID: String
	)

	data class LinksBean(
		val CPointX: Int,
		val CPointY: Int,
		val DIR: Int,
		val PID: String,
		val RID: String,
		val Type: String,
		val X: Int,
		val Y: Int
	)

	data class PhotosBean(
		val Floor: Int,
		val Name: String,
		val PID: String
	)

	data class RoadsBean(
		val ID: String,
		val IsCurrent: Int,
		val Name: String,
		val Panos: List<PanosBean>,
		val Width: Int
	) {
		/**
		 * Nested inside RoadsBean, so outside code names it PanoramaModel.RoadsBean.PanosBean.
		 */
		data class PanosBean(
			val DIR: Int,
			val Order: Int,
			val PID: String,
			val Type: String,
			val X: Int,
			val Y: Int
		)
	}

	data class TimeLineBean(
		val ID: String,
		val IsCurrent: Int,
		val Time: String,
		val TimeDir: String,
		val TimeLine: String,
		val Year: String
	)
}
