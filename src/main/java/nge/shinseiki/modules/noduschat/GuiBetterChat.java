/*
 * Merges repeated chat messages into one line with an " [xN]" counter when the anti-spam option is
 * on, and caps both line lists at 100 unless the infinite-history option is set. Anti-spam state
 * is kept per plain text across four collections: the last twelve recorded texts, each text's
 * merge deadline, the drawn line that carries its counter, and its current count. Each newly
 * recorded text trims the three maps back to the texts still in the queue.
 */
package nge.shinseiki.modules.noduschat;

import com.google.common.collect.EvictingQueue;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ChatLine;
import net.minecraft.client.gui.GuiNewChat;
import net.minecraft.client.gui.GuiUtilRenderComponents;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

import nge.shinseiki.modules.config.Options;

public class GuiBetterChat extends GuiNewChat {
    /**
     * Guava's evicting queue drops its oldest entry once a thirteenth is added.
     */
    private final Collection<String> lastMessages = EvictingQueue.create(12);
    private final Map<String,Integer> spamCounter = new HashMap<>();
    private final Map<String,Long> mergeTimeouts = new HashMap<>();
    private final Map<String,ChatLine> messageResolver = new HashMap<>();

    public GuiBetterChat(Minecraft mc) {
        super(mc);

        func_146240_d();
    }

    @Override
    public void func_146231_a(boolean clearSent) {
        super.func_146231_a(clearSent);
        // Cleared lines can take no repeat, so the next one starts a line of its own.
        lastMessages.clear();
    }

    public void func_146237_a(ITextComponent chatComponent, int chatLineId, int updateCounter, boolean displayOnly) {
        String plainText = chatComponent.func_150260_c();

        // A nonzero line id skips the anti-spam check, so such messages are never merged.
        if (chatLineId != 0) {
            func_146242_c(chatLineId);
        } else if (Options.ANTI_SPAM.get() && !displayOnly) {
            long timeout = mergeTimeouts.getOrDefault(plainText, 0L);
            // A merge needs the text to be among the last twelve recorded and its deadline not yet
            // passed; each merge pushes the deadline another 10 seconds out.
            if (lastMessages.contains(plainText) && timeout > System.currentTimeMillis()) {
                mergeTimeouts.put(plainText, System.currentTimeMillis() + 10000L);
                ChatLine chatLine = messageResolver.get(plainText);
                // With no recorded line the message falls through and is drawn normally.
                if (chatLine != null) {
                    // The first repeat adds " [x2]" as a new sibling of the recorded line's
                    // component; later repeats replace that last sibling, so a third arrival turns
                    // it into " [x3]".
                    if (!spamCounter.containsKey(plainText)) {
                        spamCounter.put(plainText, 2);
                        chatLine.func_151461_a().func_150257_a(new TextComponentString(" [x2]"));
                    } else {
                        int spamCount = spamCounter.get(plainText) + 1;
                        spamCounter.put(plainText, spamCount);
                        List<ITextComponent> siblings = chatLine.func_151461_a().func_150253_a();
                        siblings.set(siblings.size() - 1, new TextComponentString(" [x" + spamCount + "]"));
                    }

                    return;
                }
            } else {
                // An expired or no longer recent text loses all its state, so the line drawn below
                // is recorded fresh.
                mergeTimeouts.remove(plainText);
                messageResolver.remove(plainText);
                spamCounter.remove(plainText);
            }
        }

        // Available width divided by the chat scale and floored, so wrapping matches the scaled
        // drawing.
        int effectiveChatWidth = MathHelper.func_76141_d(func_146228_f() / func_146244_h());
        List<ITextComponent> splitText = GuiUtilRenderComponents.func_178908_a(chatComponent, effectiveChatWidth, Minecraft.func_71410_x().field_71466_p, false, false);
        boolean isChatOpen = func_146241_e();
        int lastIndex = splitText.size() - 1;
        for (ITextComponent textComponent : splitText) {
            if (isChatOpen && field_146250_j > 0) {
                field_146251_k = true;
                func_146229_b(1);
            }

            ChatLine drawnChatLine = new ChatLine(updateCounter, textComponent, chatLineId);
            // New lines go in at index 0, so the newest sits first and the oldest last.
            field_146253_i.add(0, drawnChatLine);

            // Pieces are added in order, each at index 0, so only the final piece (lastIndex
            // reaching 0) is recorded and receives the counter; with three pieces lastIndex reads
            // 2, 1, then 0.
            if (Options.ANTI_SPAM.get() && lastIndex-- == 0) {
                messageResolver.put(plainText, drawnChatLine);
                // The recorded line has no counter yet, also when a refresh redraws it.
                spamCounter.remove(plainText);
                lastMessages.add(plainText);
                mergeTimeouts.put(plainText, System.currentTimeMillis() + 10000L);
                // Texts that left the last twelve can no longer merge, so their entries go too.
                messageResolver.keySet().retainAll(lastMessages);
                mergeTimeouts.keySet().retainAll(lastMessages);
                spamCounter.keySet().retainAll(lastMessages);
            }
        }

        if (!Options.INFINITE_HISTORY.get()) {
            // Trimming from the end drops the oldest drawn lines first.
            while (field_146253_i.size() > 100) {
                field_146253_i.remove(field_146253_i.size() - 1);
            }
        }

        if (!displayOnly) {
            // The second list stores the whole unsplit component, and only when displayOnly is
            // false.
            field_146252_h.add(0, new ChatLine(updateCounter, chatComponent, chatLineId));

            if (!Options.INFINITE_HISTORY.get()) {
                while (field_146252_h.size() > 100) {
                    field_146252_h.remove(field_146252_h.size() - 1);
                }
            }
        }
    }
}
