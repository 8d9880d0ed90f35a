/*
 * Empty Serializable parent that lets the result classes be handled under one shared type.
 */
package com.renlabex.cms

import java.io.Serializable

open class BaseResult: Serializable{

}
