/*
 * One EatEntity list item; coin and begin/end seconds are held as strings.
 */
package com.renlabex.cms.net.model

class Eat {
    var id: Int = 0
    var coin: String = ""
    var durningDesc: String = ""
    var title: String = ""
    var status: String = ""
    var beginSecond: String = ""
    var endSecond: String = ""
}
