// Stands in for the app's decoder of the server's question text and the lexicon's word lists: text passes unchanged.
package com.renrinor.mymed.cryptoManager

class CryptoManager {
    fun decryptServer(text: String): String = text

    fun decrypt(text: String): String = text
}
