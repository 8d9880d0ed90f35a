/*
 * Pairs a coin amount with a cash amount, both held as nullable strings.
 */
package com.renlabex.cms.net.model

class WithDrawDataEntity{
    var coins:String?=""
    var cash:String?=""
}
