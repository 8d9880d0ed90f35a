/*
 * Holds the token fields of an authorization response, all of them nullable.
 */
package com.renlabex.cms

data class AuthResult(
        val refresh_token: String?,
        val expires_in: Int?,
        val session_key: String?,
        val access_token: String?,
        val scope: String?,
        val session_secret: String?
){
        /**
         * Prints only the access token, or "null" when it is absent.
         */
        override fun toString(): String {
                return access_token.toString()
        }
}
