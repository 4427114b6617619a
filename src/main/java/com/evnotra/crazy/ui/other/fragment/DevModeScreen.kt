/*
 * Builds a developer test screen in Jetpack Compose. DevModeScreen reads an environment value and
 * an info string from its view model and hands them as plain strings to DevModeScreenContent,
 * which draws a title bar and a column of rows. Each DevItemRow runs its callback when tapped.
 * Each EditItemRow keeps its own text and passes it to its callback when its button is pressed.
 * The preview feeds fixed strings to the content composable, so no view model is needed.
 */
package com.evnotra.crazy.ui.other.fragment

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.util.ToastUtils
import com.evnotra.crazy.R
import com.evnotra.crazy.sync.SyncInitDateActivity
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.ui.other.activity.TestPayFragment
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.Tools
import com.evnotra.crazy.views.ComposeTitleBar

@Composable
fun DevItemRow(
    text: String,
    clickCallback: (() -> Unit)? = null,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable { clickCallback?.invoke() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(id = R.drawable.psn_wife_icon_about), contentDescription = "icon")
        Spacer(modifier = Modifier.width(10.dp))
        Text(text = text, color = Color.Black,fontSize = 14.sp)
    }
}

/**
 * 开发者模式
 */
@Composable
fun DevModeScreen(
    navController: NavController,
    model: DevModeViewModel = viewModel(),
) {
    // Both values are read when this composes and cast to String, so DevModeScreenContent takes
    // plain strings and can be previewed with literal values.
    DevModeScreenContent(
        navController,
        model.env().value as String,
        model.umengInfo().value as String,
    )
}

@Composable
fun DevModeScreenContent(
    navController: NavController,
    env: String,
    umengInfo: String
) {
    Column(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Color.White)
    ) {
        ComposeTitleBar(title = "测试模式")
        Column(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(15.dp)) {

            val context = LocalContext.current

            // The lambda is passed as the second positional argument, which fills clickCallback.
            DevItemRow(text = "切换环境(当前环境:$env)",{
                CommonActivity.launch(context, SelectEnvironmentFragment::class.java, "")
            })

            DevItemRow(text = "错误日志",{
                navController.navigate("ErrorInfoScreen")
            })

            DevItemRow(text = "测试支付",{ CommonActivity.startWithTitle(context, TestPayFragment::class.java, "测试支付")})

            // Tapping the row copies the shown info text and then shows a confirmation toast.
            DevItemRow(text = "友盟信息: $umengInfo") {
                Tools.copyText(context, umengInfo, umengInfo)
                ToastUtils.postShowShort("复制成功!")
            }

            EditItemRow(text = "帖子id: ",""){
                // Empty or non-numeric input falls back to 0 through toIntOrNull. For example,
                // "42" opens id 42, while "" or "4a" opens id 0. The number keyboard alone does
                // not guarantee digits.
                CommonActivity.openPostDetail(context, it.toIntOrNull() ?: 0)
            }

            // The field is prefilled with "CancelVipPay", and whatever text it holds is passed as
            // the config key to remove.
            EditItemRow(text = "清除缓存: ", "CancelVipPay"){
                SPUtil.removeConfigKey(it)
            }

            DevItemRow(text = "测试") {
                ToastUtils.postShowShort("测试")
                SyncInitDateActivity.launch(context, false)
            }
        }
    }
}

@Composable
fun EditItemRow(
    text: String,
    default: String,
    onClick: (String) -> Unit
) {
    // remember has no key, so default only sets the first value. Later changes to default are
    // ignored while this row stays in composition.
    val inputValue = remember { mutableStateOf(default) }
    Row(
        Modifier
            .fillMaxWidth()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(id = R.drawable.psn_wife_icon_about), contentDescription = "icon")
        Spacer(modifier = Modifier.width(10.dp))
        Text(text = text, color = Color.Black, fontSize = 14.sp)
        OutlinedTextField(value = inputValue.value, onValueChange = {
            inputValue.value = it
        }, modifier = Modifier.weight(1f), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
        androidx.compose.material.Button(
            onClick = {
                onClick(inputValue.value)
            }
        ) {
            Text("跳转")
        }
    }
}

@Preview(showSystemUi = true)
@Composable
fun PreviewDevModeScreen() {
    // The preview uses a fresh nav controller and fixed strings in place of view model values.
    DevModeScreenContent(rememberNavController(),"office","device_id:Null")
}
