/*
 * Location record filled in one call: the constructor takes all six values as plain parameters,
 * and the init block copies each one into its mutable property.
 */
package com.renlabex.cms.net.model

class UploadLocationEntity(latitude: String, longitude: String, city: String, cityCode: String,
                     address: String, locationType: String) {
    var latitude: String = ""
    var longitude: String = ""
    var city: String = ""
    var cityCode: String = ""
    var address: String = ""
    var locationType: String = ""

    /**
     * Runs after the property initializers, so the constructor arguments replace the empty-string
     * defaults.
     */
    init {
        this.latitude = latitude
        this.longitude = longitude
        this.city = city
        this.cityCode = cityCode
        this.address = address
        this.locationType = locationType
    }
}
