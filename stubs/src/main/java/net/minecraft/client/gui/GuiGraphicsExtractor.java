// Stand-in for Minecraft's GuiGraphicsExtractor (see README), not a renderer: it prints each text and
// item drawn, and paints fills (not text) into an image for screenshots. Positions go through the pose.
package net.minecraft.client.gui;

import java.awt.image.BufferedImage;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    private final BufferedImage image;
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public GuiGraphicsExtractor(int width, int height) {
        // The image starts black, with nothing behind the GUI, where the game draws the world or a
        // panorama first, so fills blend over black.
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    }

    public int guiWidth() {
        return image.getWidth();
    }

    public int guiHeight() {
        return image.getHeight();
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    public BufferedImage image() {
        return image;
    }

    private Vector2f at(float x, float y) {
        return pose.transformPosition(x, y, new Vector2f());
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        Vector2f a = at(x1, y1), b = at(x2, y2);
        int left = Math.max(0, Math.round(Math.min(a.x, b.x))), right = Math.min(guiWidth(), Math.round(Math.max(a.x, b.x)));
        int top = Math.max(0, Math.round(Math.min(a.y, b.y))), bottom = Math.min(guiHeight(), Math.round(Math.max(a.y, b.y)));
        int alpha = color >>> 24;
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                int under = image.getRGB(x, y), blended = 0;
                for (int shift = 0; shift < 24; shift += 8) {
                    blended |= ((color >> shift & 0xFF) * alpha + (under >> shift & 0xFF) * (255 - alpha)) / 255 << shift;
                }
                image.setRGB(x, y, blended);
            }
        }
    }

    public void text(Font font, String text, int x, int y, int color) {
        Vector2f p = at(x, y);
        System.out.printf("[TEXT] %d %d #%08X %s%n", Math.round(p.x), Math.round(p.y), color, text);
    }

    public void text(Font font, Component text, int x, int y, int color) {
        text(font, text.getString(), x, y, color);
    }

    public void centeredText(Font font, String text, int x, int y, int color) {
        text(font, text, x - font.width(text) / 2, y, color);
    }

    public void item(ItemStack stack, int x, int y) {
        Vector2f p = at(x, y);
        System.out.printf("[ITEM] %d %d %s%n", Math.round(p.x), Math.round(p.y), stack.getId());
    }
}
