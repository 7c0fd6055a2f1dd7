/*
 * Renders one ChatMessage.FeedItem by nesting layout nodes: FeedItemRow places EmotionImage first,
 * then an inner node holding TitleRow and OptionFlowRow, which emits one styled, clickable entry
 * per LabelWithLink. Each function takes a composer and an Int of change flags. Some of them pack
 * each parameter's state into three-bit slots of a local dirty value, and take a branch that only
 * calls u() when those bits and p() allow it. FeedItemRow forwards its own flags to children by
 * shifting them three bits, so that each lands in the slot of the matching parameter. Every
 * function ends by assigning scope.d a lambda that calls it again with the same arguments and bit
 * 0 of the flags set. Taps reach the ChatActionListener either from the image, through a
 * ProfileCache lookup, or from an option, through OptionClickListener.
 */
package ai.raltelio.dearmate.compose

import android.content.Context
import app.adapter.ChatMessageAdapter
import data.ProfileCache
import app.chat4.ChatMessage
import app.chat4.LabelWithLink

/**
 * size carries a mate id, not a dimension: FeedItemRow passes item.mateId here, and the click
 * handler uses it as the key for ProfileCache.findChatBot.
 */
fun EmotionImage(
    emotion: String?, size: Int?, listener: ChatMessageAdapter.ChatActionListener,
    composer: c7.i_2, changed: Int,
) {
    val restartComposer = composer.n(606806687)
    // Bits 1 to 3 of changed belong to emotion; when the caller left them zero, D's result picks
    // 0x4 or 0x2, otherwise changed is kept as is, so changed = 0 with D(emotion) true starts
    // dirty at 0x4.
    var dirty =
        if ((changed and 0xe) == 0) (if (restartComposer.D(emotion)) 0x4 else 0x2) or changed else changed
    // size uses bits 4 to 6 and listener bits 7 to 9, giving 0x20/0x10 and 0x100/0x80 the same
    // way; changed = 0 with D(emotion) true and both later D calls false yields 0x4 or 0x10 or
    // 0x80 = 0x94.
    if ((changed and 0x70) == 0) dirty = dirty or (if (restartComposer.D(size)) 0x20 else 0x10)
    if ((changed and 0x380) == 0) dirty = dirty or (if (restartComposer.D(listener)) 0x100 else 0x80)
    // 0x2db keeps bit 0 and the two lowest bits of each slot, so the result equals 0x92 only when
    // the slots hold 0x2, 0x10 and 0x80 and bit 0 is clear; 0x92 qualifies, while 0x94 from the
    // example masks to 0x90 and the content is built.
    if ((dirty and 0x2db) == 0x92 && restartComposer.p()) {
        restartComposer.u()
    } else {
        // When no chat bot matches, the tap does nothing; otherwise the listener receives the bot
        // found.
        val onClick: () -> Unit = {
            val profiles = ProfileCache.profiles
            val chatBot = ProfileCache.findChatBot(null, size)
            if (chatBot != null) listener.onChatBotSelected(chatBot)
        }
        val imageModifier = ad.a_2.B(
            n6.c2_2.g(b.a_2.Z(j6.u_2.d(n7.f_2.a_2.r, onClick), 16f, 0f, 0f, 0f, 14), 32f),
            u6.f_2.a
        )
        // The builder is created from the Context cast out of composer.s, and emotion is assigned
        // to it before the built request goes to pb.n_2.a with the fixed description text.
        val requestBuilder = zb.f_2.a_2(restartComposer.s(androidx.compose.ui.platform.o0_2.b_4) as Context)
        requestBuilder.c = emotion
        pb.n_2.a(
            requestBuilder.a(),
            "emotion symbol img",
            imageModifier, f8.f_2.a_2.a_5, restartComposer, 1572920, 952
        )
    }
    // Only a non-null result gets the re-invoking lambda; changed is passed on with bit 0 set.
    val scope = restartComposer.V()
    if (scope != null) {
        scope.d = { c: c7.i_2, _: Int -> EmotionImage(emotion, size, listener, c, b.a_2.l0(changed or 1)) }
    }
}

/**
 * Unlike the other functions here, changed comes first and composer second; text is the only
 * tracked parameter, in bits 1 to 3.
 */
fun TitleRow(changed: Int, composer: c7.i_2, text: String) {
    val composer2 = composer.n(-2048111698)
    val dirty = if ((changed and 14) == 0) (if (composer2.D(text)) 4 else 2) or changed else changed
    // 11 keeps bits 0, 1 and 3, so only the value 2 passes: changed = 0 with D(text) false gives
    // dirty 2 and can take the branch, while D(text) true gives 4 and never can.
    if ((dirty and 11) == 2 && composer2.p()) {
        composer2.u()
    } else {
        val boxModifier =
            n6.c2_2.f(b.a_2.Z(n7.f_2.a_2.r, 8f, 0f, 0f, 4f, 6), 18f)
        val boxPolicy = BoxLayoutHelper.startBox(
            composer2,
            733328855,
            n7.a_2.a_3.e,
            false,
            composer2,
            -1323940314
        )
        val density = composer2.s(androidx.compose.ui.platform.j1_2.e_4) as y8.c_2
        val layoutDirection = composer2.s(androidx.compose.ui.platform.j1_2.k_3) as y8.k_2
        val viewConfiguration =
            composer2.s(androidx.compose.ui.platform.j1_2.p_3) as androidx.compose.ui.platform.a3_2
        val constructor = h8.g_2.a_2.b_4
        val content = f8.s_2.a(boxModifier)
        // This type check, o(), the L-dependent choice between v(constructor) and x(), and
        // clearing x recur in the same order for every node opened in this file.
        if (composer2.a_5 !is c7.d_2<*>) c8.l_2.v()
        composer2.o()
        if (composer2.L) composer2.v(constructor) else composer2.x()
        composer2.x = false
        // Measure policy, density and layout direction each go through ad.a_2.V with a matching
        // h8.g_2.a_2 target, while viewConfiguration goes through NodeUpdaterHelper instead.
        ad.a_2.V(composer2, boxPolicy, h8.g_2.a_2.e_4)
        ad.a_2.V(composer2, density, h8.g_2.a_2.d_4)
        ad.a_2.V(composer2, layoutDirection, h8.g_2.a_2.f)
        LayoutContentHelper.startContent(
            0,
            content,
            NodeUpdaterHelper.update(composer2, viewConfiguration, h8.g_2.a_2.g, composer2),
            composer2,
            2058660585
        )
        // The font family is rebuilt from the same font resource on every pass, and OptionFlowRow
        // builds an identical one per option.
        val fontFamily = r8.q_2(ap.k_2.R0(arrayOf<r8.k_2>(cs.h0_2.f(2131296257, null, 14))))
        val color = j8.b_2.a(2131100346, composer2)
        val fontWeight = r8.y_2.x
        // (dirty and 14) forwards only text's slot, combined with the fixed bits 0x30c00.
        x6.e3_2.c(
            text, null, color, c8.l_2.u(12), null, fontWeight, fontFamily, 0L,
            null, null, 0L, 0, false, 0, null, null, composer2, (dirty and 14) or 0x30c00, 0, 65426
        )
        LayoutEndHelper.endLayout(composer2, false, true, false, false)
    }
    val scope = composer2.V()
    if (scope != null) {
        scope.d = { c: c7.i_2, _: Int -> TitleRow(b.a_2.l0(changed or 1), c, text) }
    }
}

/**
 * The item's own bits in changed are dropped when forwarding, since only the listener slot 0x70
 * and the selectedMateId slot 0x380 survive the shifts below.
 */
fun FeedItemRow(
    item: ChatMessage.FeedItem, listener: ChatMessageAdapter.ChatActionListener, selectedMateId: Int?,
    composer: c7.i_2, changed: Int,
) {
    // Unlike EmotionImage and TitleRow, no dirty value or skip branch is computed here, so the
    // content is always emitted.
    val restartComposer = composer.n(-553479385)
    restartComposer.e(693286680)
    val rowModifier = n7.f_2.a_2.r
    val rowPolicy = n6.v1_2.a(n6.e_2.a, n7.a_2.a_3.h, restartComposer)
    restartComposer.e(-1323940314)
    val localDensity = androidx.compose.ui.platform.j1_2.e_4
    val density = restartComposer.s(localDensity) as y8.c_2
    val localLayoutDirection = androidx.compose.ui.platform.j1_2.k_3
    val layoutDirection = restartComposer.s(localLayoutDirection) as y8.k_2
    val localViewConfiguration = androidx.compose.ui.platform.j1_2.p_3
    val viewConfiguration = restartComposer.s(localViewConfiguration) as androidx.compose.ui.platform.a3_2
    val constructor = h8.g_2.a_2.b_4
    val rowContent = f8.s_2.a(rowModifier)
    if (restartComposer.a_5 !is c7.d_2<*>) c8.l_2.v()
    restartComposer.o()
    if (restartComposer.L) restartComposer.v(constructor) else restartComposer.x()
    restartComposer.x = false
    val setMeasurePolicy = h8.g_2.a_2.e_4
    ad.a_2.V(restartComposer, rowPolicy, setMeasurePolicy)
    val setDensity = h8.g_2.a_2.d_4
    ad.a_2.V(restartComposer, density, setDensity)
    val setLayoutDirection = h8.g_2.a_2.f
    ad.a_2.V(restartComposer, layoutDirection, setLayoutDirection)
    val setViewConfiguration = h8.g_2.a_2.g
    LayoutContentHelper.startContent(
        0,
        rowContent,
        NodeUpdaterHelper.update(restartComposer, viewConfiguration, setViewConfiguration, restartComposer),
        restartComposer,
        2058660585
    )
    // imageUrl becomes EmotionImage's emotion and mateId its size argument.
    val emotion = item.imageUrl
    val mateId = item.mateId
    // With changed = 0x90 (listener 0x10, selectedMateId 0x80), shifted is 0x480; the 0x380 mask
    // keeps 0x80 for the listener and the 0x1c00 mask keeps 0x400 for selectedMateId.
    val shifted = changed shl 3
    // moves the listener's flags to its slot in the callee's parameter list
    val listenerFlags = shifted and 0x380
    EmotionImage(emotion, mateId, listener, restartComposer, listenerFlags)
    // The inner node repeats the outer node's opening steps, reusing its composition locals,
    // constructor and setter targets.
    val columnModifier = n6.x1_2.a(rowModifier)
    restartComposer.e(-483455358)
    val columnPolicy = n6.s_2.a(n6.e_2.c, n7.a_2.a_3.k, restartComposer)
    restartComposer.e(-1323940314)
    val columnDensity = restartComposer.s(localDensity) as y8.c_2
    val columnLayoutDirection = restartComposer.s(localLayoutDirection) as y8.k_2
    val columnViewConfiguration =
        restartComposer.s(localViewConfiguration) as androidx.compose.ui.platform.a3_2
    val columnContent = f8.s_2.a(columnModifier)
    if (restartComposer.a_5 !is c7.d_2<*>) c8.l_2.v()
    restartComposer.o()
    if (restartComposer.L) restartComposer.v(constructor) else restartComposer.x()
    restartComposer.x = false
    // NodeSetterHelper.setAll applies all four values in one call instead of separate ad.a_2.V
    // calls.
    LayoutContentHelper.startContent(
        0,
        columnContent,
        NodeSetterHelper.setAll(
            restartComposer, columnPolicy, setMeasurePolicy,
            restartComposer, columnDensity, setDensity,
            restartComposer, columnLayoutDirection, setLayoutDirection,
            restartComposer, columnViewConfiguration, setViewConfiguration,
            restartComposer
        ),
        restartComposer,
        2058660585
    )
    // Passing 0 leaves TitleRow to derive text's flags itself.
    TitleRow(0, restartComposer, item.title)
    // In the example OptionFlowRow receives 0x80 or 0x40 or 0x400 = 0x4c0, with listener in slot
    // 2, selectedMateId in slot 3, the fixed 0x40 in the items slot and mateId's slot left zero.
    OptionFlowRow(
        item.mateId,
        item.options,
        listener,
        selectedMateId,
        restartComposer,
        listenerFlags or 0x40 or (shifted and 0x1c00)
    )
    LayoutEndHelper.endLayout(restartComposer, false, true, false, false)
    restartComposer.S(false)
    restartComposer.S(true)
    restartComposer.S(false)
    restartComposer.S(false)
    // The lambda captures item, listener and selectedMateId, so a rerun uses the same values.
    val scope = restartComposer.V()
    if (scope != null) {
        scope.d = { c: c7.i_2, _: Int ->
            FeedItemRow(item, listener, selectedMateId, c, b.a_2.l0(changed or 1))
        }
    }
}

/**
 * mateId and selectedMateId do not affect layout; they only reach each OptionClickListener, and
 * changed is read only when the function re-registers itself.
 */
fun OptionFlowRow(
    mateId: Int?, items: List<LabelWithLink>, listener: ChatMessageAdapter.ChatActionListener, selectedMateId: Int?,
    composer: c7.i_2, changed: Int,
) {
    val restartComposer = composer.n(2048995747)
    // ripple is built once per call and is shared by every linked option through the cast to
    // indication.
    val ripple = z6.q_2.a(20f, restartComposer, 48, 5)
    val baseModifier = n7.f_2.a_2.r
    val rowModifier = n6.c2_2.i(baseModifier, null, 3)
    restartComposer.e(693286680)
    val rowPolicy = n6.v1_2.a(n6.e_2.a, n7.a_2.a_3.h, restartComposer)
    restartComposer.e(-1323940314)
    val density = restartComposer.s(androidx.compose.ui.platform.j1_2.e_4) as y8.c_2
    val layoutDirection = restartComposer.s(androidx.compose.ui.platform.j1_2.k_3) as y8.k_2
    val viewConfiguration =
        restartComposer.s(androidx.compose.ui.platform.j1_2.p_3) as androidx.compose.ui.platform.a3_2
    val constructor = h8.g_2.a_2.b_4
    val rowContent = f8.s_2.a(rowModifier)
    if (restartComposer.a_5 !is c7.d_2<*>) c8.l_2.v()
    restartComposer.o()
    if (restartComposer.L) restartComposer.v(constructor) else restartComposer.x()
    restartComposer.x = false
    ad.a_2.V(restartComposer, rowPolicy, h8.g_2.a_2.e_4)
    ad.a_2.V(restartComposer, density, h8.g_2.a_2.d_4)
    ad.a_2.V(restartComposer, layoutDirection, h8.g_2.a_2.f)
    // Here rowContent.N is called directly, rather than through LayoutContentHelper, and the
    // 2058660585 call follows it separately.
    rowContent.N(
        NodeUpdaterHelper.update(restartComposer, viewConfiguration, h8.g_2.a_2.g, restartComposer),
        restartComposer,
        0
    )
    restartComposer.e(2058660585)
    // 0x51 keeps bits 0, 4 and 6, so the early branch is possible only when the masked flags equal
    // exactly 0x10: flags 0x10 qualifies, 0x50 does not.
    val flowContent = { _: n6.x1_2, itemComposer: c7.i_2, flags: Int ->
        if ((flags and 0x51) == 16 && itemComposer.p()) {
            itemComposer.u()
        } else {
            val indication = ripple as j6.q1_2
            // Options are emitted in list order with the index ignored, and an empty list emits no
            // option nodes.
            items.forEachIndexed { _, item ->
                val modifier = n7.f_2.a_2.r
                val bottomPadding = 6f
                val itemModifier = b.a_2.Z(modifier, 0f, 0f, 0f, bottomPadding, 7)
                itemComposer.e(693286680)
                val itemPolicy = n6.v1_2.a(n6.e_2.a, n7.a_2.a_3.h, itemComposer)
                itemComposer.e(-1323940314)
                val itemDensity = itemComposer.s(androidx.compose.ui.platform.j1_2.e_4) as y8.c_2
                val itemLayoutDirection = itemComposer.s(androidx.compose.ui.platform.j1_2.k_3) as y8.k_2
                val itemViewConfiguration =
                    itemComposer.s(androidx.compose.ui.platform.j1_2.p_3) as androidx.compose.ui.platform.a3_2
                val itemConstructor = h8.g_2.a_2.b_4
                val itemContent = f8.s_2.a(itemModifier)
                // Inside the loop the composer is reached through r(), k() and q() in place of the
                // a_5, L and x members used outside it.
                if (itemComposer.r() !is c7.d_2<*>) c8.l_2.v()
                itemComposer.o()
                if (itemComposer.k()) itemComposer.v(itemConstructor) else itemComposer.x()
                itemComposer.q()
                ad.a_2.V(itemComposer, itemPolicy, h8.g_2.a_2.e_4)
                ad.a_2.V(itemComposer, itemDensity, h8.g_2.a_2.d_4)
                ad.a_2.V(itemComposer, itemLayoutDirection, h8.g_2.a_2.f)
                itemContent.N(
                    ScopeUpdaterHelper.update(itemComposer, itemViewConfiguration, h8.g_2.a_2.g, itemComposer),
                    itemComposer,
                    0
                )
                itemComposer.e(2058660585)
                // only options with a link show a ripple when pressed
                val clickableModifier = j6.u_2.c(
                    modifier, m6.m_2(), if (item.link() != null) indication else null, false, null,
                    OptionClickListener(item, mateId, listener, selectedMateId), 28
                )
                // The same 20f radius builds three separate shapes, for the clipping, background
                // and border calls.
                val cornerRadius = 20f
                val clippedModifier = ad.a_2.B(clickableModifier, u6.f_2.a(cornerRadius))
                val backgroundShape = u6.f_2.a(cornerRadius)
                // An option whose link() is null keeps 2131100368 for both background and border
                // and draws its label in 2131100350, while a linked option switches border and
                // label to 2131099828.
                var borderColorRes = 2131100368
                val backgroundModifier =
                    ad.a_2.y(clippedModifier, j8.b_2.a(2131100368, itemComposer), backgroundShape)
                val borderWidth = 1f
                val borderShape = u6.f_2.a(cornerRadius)
                if (item.link() != null) {
                    borderColorRes = 2131099828
                }
                val borderModifier =
                    j6.r_2.a(backgroundModifier, borderWidth, j8.b_2.a(borderColorRes, itemComposer), borderShape)
                val horizontalPadding = 12f
                // The 12f and 6f values are reused here as X's two arguments, and 12f again for
                // the element emitted after the text.
                val textModifier = b.a_2.X(borderModifier, horizontalPadding, bottomPadding)
                val label = item.label()
                val fontFamily = r8.q_2(ap.k_2.R0(arrayOf<r8.k_2>(cs.h0_2.f(2131296257, null, 14))))
                val fontWeight = r8.y_2.x
                val fontSize = c8.l_2.u(14)
                val letterSpacing = c8.l_2.t(-0.28)
                x6.e3_2.c(
                    label, textModifier,
                    j8.b_2.a(if (item.link() != null) 2131099828 else 2131100350, itemComposer),
                    fontSize, null, fontWeight, fontFamily, letterSpacing,
                    null, null, 0L, 0, false, 0, null, null, itemComposer, 12782592, 0, 65296
                )
                ad.a_2.q(n6.c2_2.h(modifier, horizontalPadding), itemComposer, 6)
                itemComposer.B()
                itemComposer.C()
                itemComposer.B()
                itemComposer.B()
            }
        }
    }
    // The loop over items runs inside flowContent, which is handed over wrapped by j7.b_2.b, so
    // items is not iterated at this point.
    n6.y_2.a(null, null, null, 0, j7.b_2.b(restartComposer, -724328598, flowContent), restartComposer, 24576, 15)
    ad.a_2.q(n6.x1_2.a(baseModifier), restartComposer, 0)
    restartComposer.S(false)
    restartComposer.S(true)
    restartComposer.S(false)
    restartComposer.S(false)
    val scope = restartComposer.V()
    if (scope != null) {
        // items is captured as the same list instance, so a rerun iterates whatever that list
        // holds then.
        scope.d = { c: c7.i_2, _: Int ->
            OptionFlowRow(
                mateId,
                items,
                listener,
                selectedMateId,
                c,
                b.a_2.l0(changed or 1)
            )
        }
    }
}
