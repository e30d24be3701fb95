package app.lambda

import com.renrinor.mymed.Lexique.presentation.etymologyArgument
import com.renrinor.mymed.QSM.Quiz.view.components.identity
import com.renrinor.mymed.viewmodel.MainActivityViewModel
import d7.Q_2
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import kotlinx.serialization.json.JsonElement
import m2.h_2

// Shared callback whose behaviour is selected by id.
class SwitchFunction(
    val id: Int,
) : (Any?) -> Any? {

    /**
     * Each id expects one argument type and casts without checking, so a mismatched argument
     * throws ClassCastException. Every id other than 0, 1 and 2 takes the last branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                // Renders a JSON object entry as a quoted key, a colon and the value.
                val (key, value) = p1 as Map.Entry<String, JsonElement>
                val builder = StringBuilder()
                Q_2.a(key, builder)
                builder.append(':').append(value).toString()
            }
            1 -> (p1 as h_2).etymologyArgument()
            2 -> (p1 as Int).identity()
            else -> MainActivityViewModel.configureJsonContent(p1 as ContentNegotiation.Config)
        }
    }
}
