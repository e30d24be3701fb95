/*
 * Builds a fixed credits screen as one vertical column. The top section shows a local circular
 * photo, a name and three social buttons. Below it are three member rows with remote photos, then
 * a header and five rows that each pair two testers. The screen holds no state: every name and
 * image is fixed in string resources or inline image URLs, so adding a person means adding or
 * editing a row by hand. Each social button's click calls a private helper, which creates a new
 * AppRepository and passes it a URL and the Context captured during composition.
 */
package com.renrinor.mymed.Team

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.R

@Composable
fun OurTeamMain() {
    // The Context is read here, during composition, because the click lambdas below run later as
    // event handlers, where LocalContext.current cannot be read; the lambdas close over this value
    // instead.
    val context: Context = LocalContext.current


    // Children are centred horizontally, so fixed-width items such as the 200dp dividers and the
    // 100dp photo sit in the middle, while fillMaxWidth rows span the full width and lay
    // themselves out.
    Column(modifier = Modifier.fillMaxSize().padding(top = 10f.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // ContentScale.Crop scales the drawable to cover the whole 100 by 100dp box, cutting off
        // any overflow, and CircleShape then clips that square to a circle, so any aspect ratio
        // ends up as a round avatar.
        Image(
            painter = painterResource(R.drawable.developer),
            contentDescription = UiText.StringRes(R.string.developer).asString(),
            modifier = Modifier.width(100f.dp).height(100f.dp).clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
        Text(text = UiText.StringRes(R.string.b_zakaria_the_developer).asString(), modifier = Modifier.padding(top = 10f.dp, bottom = 5f.dp), fontSize = 18.sp)
        // SpaceEvenly gives equal gaps before, between and after the three buttons, so adding or
        // removing a Box spreads the remaining ones evenly across the width without any other
        // change.
        Row(modifier = Modifier.fillMaxWidth().padding(bottom = 10f.dp), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
            // The clip comes before the background so the primaryContainer fill is drawn with
            // rounded 8dp corners; swapping the two would paint a square behind the rounded clip.
            Box(modifier = Modifier.clip(RoundedCornerShape(8f.dp)).background(MaterialTheme.colorScheme.primaryContainer))
            {
                // clickable is placed before padding, so the touch target covers the icon plus its
                // 10dp padding on every side, not just the glyph itself.
                Icon(painter = painterResource(R.drawable.instagram), contentDescription = UiText.StringRes(R.string.instarma).asString(), tint = MaterialTheme.colorScheme.primary, modifier = Modifier.clickable { openInstagramLink(context) }.padding(10f.dp))
            }
            Box(modifier = Modifier.clip(RoundedCornerShape(8f.dp)).background(MaterialTheme.colorScheme.primaryContainer))
            {
                // Unlike the other two buttons, this helper uses a URL written in code rather than
                // a string resource, so changing this link means editing openTelegramLink.
                Icon(painter = painterResource(R.drawable.telegram), contentDescription = UiText.StringRes(R.string.telegram).asString(), tint = MaterialTheme.colorScheme.primary, modifier = Modifier.clickable { openTelegramLink(context) }.padding(10f.dp))
            }
            Box(modifier = Modifier.clip(RoundedCornerShape(8f.dp)).background(MaterialTheme.colorScheme.primaryContainer))
            {
                Icon(painter = painterResource(R.drawable.facebook), contentDescription = UiText.StringRes(R.string.facebook).asString(), tint = MaterialTheme.colorScheme.primary, modifier = Modifier.clickable { openFacebookLink(context) }.padding(10f.dp))
            }
        }
        // A fixed 200dp width keeps the divider short and centred by the column's alignment,
        // rather than spanning the screen edge to edge.
        HorizontalDivider(modifier = Modifier.width(200f.dp))

        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 5f.dp, vertical = 10f.dp), verticalAlignment = Alignment.CenterVertically) {
            // AsyncImage loads the image from the network without blocking composition. Because
            // background comes after clip, the surfaceVariant fill is drawn as a circle and shows
            // in the 70dp slot until the image arrives, or if loading fails.
            AsyncImage(
                model = "https://team.example/image/member_1.jpg",
                contentDescription = UiText.StringRes(R.string.tester_image).asString(),
                modifier = Modifier.width(70f.dp).height(70f.dp).clip(CircleShape).background(MaterialTheme.colorScheme.surfaceVariant),
                contentScale = ContentScale.Crop,
            )
            // With no weight, this Text is measured at its natural width after the fixed 70dp
            // image, so a long name may wrap in the space left over.
            Text(
                text = UiText.StringRes(R.string.b_nour).asString(),
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier.padding(start = 10f.dp),
            )
        }
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 5f.dp, vertical = 10f.dp), verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = "https://team.example/image/member_2.jpg",
                contentDescription = UiText.StringRes(R.string.tester_image).asString(),
                modifier = Modifier.width(70f.dp).height(70f.dp).clip(CircleShape).background(MaterialTheme.colorScheme.surfaceVariant),
                contentScale = ContentScale.Crop,
            )
            Text(
                text = UiText.StringRes(R.string.d_samy_logo_brand_design).asString(),
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier.padding(start = 10f.dp),
            )
        }
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 5f.dp, vertical = 10f.dp), verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = "https://team.example/image/member_3.jpg",
                contentDescription = UiText.StringRes(R.string.tester_image).asString(),
                modifier = Modifier.width(70f.dp).height(70f.dp).clip(CircleShape).background(MaterialTheme.colorScheme.surfaceVariant),
                contentScale = ContentScale.Crop,
            )
            // This Text is the only weighted child in its row. The unweighted 70dp image is
            // measured first, and then the weight gives the Text all the remaining width, whatever
            // the weight value is. This differs from the two rows above, whose texts take only
            // their natural width.
            Text(
                text = UiText.StringRes(R.string.d_abd_raouf_logo_application_idea).asString(),
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier.padding(start = 10f.dp).weight(2f),
            )
        }
        HorizontalDivider(modifier = Modifier.width(200f.dp))
        // fillMaxWidth makes the header span the column, which overrides the centring, so the text
        // starts at the left edge plus 20dp rather than sitting in the middle.
        Text(text = UiText.StringRes(R.string.app_list_testers).asString(), modifier = Modifier
            .fillMaxWidth().padding(start = 20f.dp, top = 10f.dp), color = MaterialTheme.colorScheme.secondary, fontSize = 16.sp)
        // Each tester row has four children, all weighted 1, 2, 1 and 2, so the row's width after
        // its 5dp side paddings is split into sixths. For example, with 350dp to share, each image
        // slot gets about 58dp and each name slot about 117dp, and the name's 10dp start padding
        // comes out of its own share.
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 5f.dp, vertical = 10f.dp), verticalAlignment = Alignment.CenterVertically) {
            // The width of 50dp sits next to weight(1f); the weight decides how much horizontal
            // space the Row gives this slot, while the height stays at 50dp.
            AsyncImage(
                model = "https://team.example/image/tester_1.jpg",
                contentDescription = UiText.StringRes(R.string.tester_image).asString(),
                modifier = Modifier.width(50f.dp).height(50f.dp).clip(CircleShape).background(MaterialTheme.colorScheme.surfaceVariant).weight(1f),
                contentScale = ContentScale.Crop,
            )
            // weight(2f) gives each name twice an image slot's share, so both name columns in a
            // row line up at the same x position no matter how long each name is.
            Text(
                text = UiText.StringRes(R.string.c_hala).asString(),
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier.padding(start = 10f.dp).weight(2f),
            )
            AsyncImage(
                model = "https://team.example/image/tester_2.jpg",
                contentDescription = UiText.StringRes(R.string.tester_image).asString(),
                modifier = Modifier.width(50f.dp).height(50f.dp).clip(CircleShape).background(MaterialTheme.colorScheme.surfaceVariant).weight(1f),
                contentScale = ContentScale.Crop,
            )
            Text(
                text = UiText.StringRes(R.string.y_noussaiba).asString(),
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier.padding(start = 10f.dp).weight(2f),
            )
        }
        // This row and the three below repeat the same image, name, image, name pattern, so
        // together the five rows list ten testers in two columns.
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 5f.dp, vertical = 10f.dp), verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = "https://team.example/image/tester_3.jpg",
                contentDescription = UiText.StringRes(R.string.tester_image).asString(),
                modifier = Modifier.width(50f.dp).height(50f.dp).clip(CircleShape).background(MaterialTheme.colorScheme.surfaceVariant).weight(1f),
                contentScale = ContentScale.Crop,
            )
            Text(
                text = UiText.StringRes(R.string.m_abderahmane_qcm_collectore).asString(),
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier.padding(start = 10f.dp).weight(2f),
            )
            AsyncImage(
                model = "https://team.example/image/tester_4.jpg",
                contentDescription = UiText.StringRes(R.string.tester_image).asString(),
                modifier = Modifier.width(50f.dp).height(50f.dp).clip(CircleShape).background(MaterialTheme.colorScheme.surfaceVariant).weight(1f),
                contentScale = ContentScale.Crop,
            )
            Text(
                text = UiText.StringRes(R.string.d_r_nida).asString(),
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier.padding(start = 10f.dp).weight(2f),
            )
        }
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 5f.dp, vertical = 10f.dp), verticalAlignment = Alignment.CenterVertically) {
            // Every tester image uses the same tester_image content description, so screen readers
            // announce these images alike; the name next to each one is what tells them apart.
            AsyncImage(
                model = "https://team.example/image/tester_5.jpg",
                contentDescription = UiText.StringRes(R.string.tester_image).asString(),
                modifier = Modifier.width(50f.dp).height(50f.dp).clip(CircleShape).background(MaterialTheme.colorScheme.surfaceVariant).weight(1f),
                contentScale = ContentScale.Crop,
            )
            Text(
                text = UiText.StringRes(R.string.f_mohamed).asString(),
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier.padding(start = 10f.dp).weight(2f),
            )
            AsyncImage(
                model = "https://team.example/image/tester_6.jpg",
                contentDescription = UiText.StringRes(R.string.tester_image).asString(),
                modifier = Modifier.width(50f.dp).height(50f.dp).clip(CircleShape).background(MaterialTheme.colorScheme.surfaceVariant).weight(1f),
                contentScale = ContentScale.Crop,
            )
            Text(
                text = UiText.StringRes(R.string.g_nour).asString(),
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier.padding(start = 10f.dp).weight(2f),
            )
        }
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 5f.dp, vertical = 10f.dp), verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = "https://team.example/image/tester_7.jpg",
                contentDescription = UiText.StringRes(R.string.tester_image).asString(),
                modifier = Modifier.width(50f.dp).height(50f.dp).clip(CircleShape).background(MaterialTheme.colorScheme.surfaceVariant).weight(1f),
                contentScale = ContentScale.Crop,
            )
            Text(
                text = UiText.StringRes(R.string.l_rahma).asString(),
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier.padding(start = 10f.dp).weight(2f),
            )
            AsyncImage(
                model = "https://team.example/image/tester_8.jpg",
                contentDescription = UiText.StringRes(R.string.tester_image).asString(),
                modifier = Modifier.width(50f.dp).height(50f.dp).clip(CircleShape).background(MaterialTheme.colorScheme.surfaceVariant).weight(1f),
                contentScale = ContentScale.Crop,
            )
            Text(
                text = UiText.StringRes(R.string.a_roua).asString(),
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier.padding(start = 10f.dp).weight(2f),
            )
        }
        // This is the last row. An odd number of testers would need a row with only one image and
        // name pair, and then the 1:2 weights would stretch that pair across the whole width.
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 5f.dp, vertical = 10f.dp), verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = "https://team.example/image/tester_9.jpg",
                contentDescription = UiText.StringRes(R.string.tester_image).asString(),
                modifier = Modifier.width(50f.dp).height(50f.dp).clip(CircleShape).background(MaterialTheme.colorScheme.surfaceVariant).weight(1f),
                contentScale = ContentScale.Crop,
            )
            Text(
                text = UiText.StringRes(R.string.b_thamila).asString(),
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier.padding(start = 10f.dp).weight(2f),
            )
            AsyncImage(
                model = "https://team.example/image/tester_10.jpg",
                contentDescription = UiText.StringRes(R.string.tester_image).asString(),
                modifier = Modifier.width(50f.dp).height(50f.dp).clip(CircleShape).background(MaterialTheme.colorScheme.surfaceVariant).weight(1f),
                contentScale = ContentScale.Crop,
            )
            Text(
                text = UiText.StringRes(R.string.f_yousra).asString(),
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier.padding(start = 10f.dp).weight(2f),
            )
        }
    }
}

/**
 * Opens the developer's Instagram link.
 *
 * @param context Context used to read the link and open it.
 */
private fun openInstagramLink(context: Context) {
    // A new AppRepository is created on each click rather than shared. The link is read from
    // string resources at click time through the captured Context.
    AppRepository().openUrl(context.getString(R.string.developer_instagram), context)
}


/**
 * Opens the developer's Facebook link.
 *
 * @param context Context used to read the link and open it.
 */
private fun openFacebookLink(context: Context) {
    // Like the Instagram helper, this reads its link from string resources when the button is
    // clicked, so the link can change per locale without any code change.
    AppRepository().openUrl(context.getString(R.string.developer_facebook), context)
}

/**
 * Opens the developer's Telegram link.
 *
 * @param context Context used to open the link.
 */
private fun openTelegramLink(context: Context) {
    // The URL is passed directly instead of being read from resources, so the Context here is used
    // only by openUrl to open the link.
    AppRepository().openUrl("https://t.me/example_developer", context)

}
