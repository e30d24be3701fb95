// Stand-in: the app's CryptoManager (which decodes the server's question text and the lexicon's
// bundled word lists) is not part of the sources. No decoder is written; this hands text on unchanged.
package com.renrinor.mymed.cryptoManager

class CryptoManager {
    fun decryptServer(text: String): String = text

    fun decrypt(text: String): String = text
}
