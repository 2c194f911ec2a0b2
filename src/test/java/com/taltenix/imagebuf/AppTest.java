/*
 * Runs App.main over a temporary image folder and checks which PNGs reach image2 and how each is
 * layered. Pixel probes show the background stretched to icon size beneath the icon, with the
 * 16x16 border drawn on top from the top-left corner at its own size.
 */
package com.taltenix.imagebuf;

import static com.taltenix.imagebuf.util.NewImageUtilsTest.png;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AppTest {

	private static final int BLUE = 0xff0000ff, RED = 0xffff0000, GREEN = 0xff00ff00, YELLOW = 0xffffff00, CLEAR = 0;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void compositesEachIconOverStretchedBackgroundUnderBorder() throws IOException {
		File image = tmp.newFolder("image");
		png(image, "icon_background_01.png", 2, 2, BLUE, BLUE);
		png(image, "icon_border.png", 16, 16, CLEAR, RED);
		png(image, "small.png", 10, 10, GREEN, GREEN);
		png(image, "large.png", 24, 24, CLEAR, YELLOW);
		// Mask, shortcut, ring, second-background and dot-prefixed PNGs, plus the text file, must
		// not appear in the output.
		for (String skipped : new String[] { "icon_mask.png", "icon_shortcut_01.png", "portal_ring_inner_holo.png",
				"icon_background_02.png", ".hidden.png" }) {
			png(image, skipped, 4, 4, GREEN, GREEN);
		}
		Files.write(new File(image, "note.txt").toPath(), "x".getBytes());

		String userDir = System.getProperty("user.dir");
		// Main is expected to resolve its folders from user.dir; restoring it in finally keeps
		// later tests unaffected even if main throws.
		System.setProperty("user.dir", tmp.getRoot().getPath());
		try {
			App.main(new String[0]);
		} finally {
			System.setProperty("user.dir", userDir);
		}

		File image2 = new File(tmp.getRoot(), "image2");
		String[] written = image2.list();
		Arrays.sort(written);
		assertArrayEquals(new String[] { "large.png", "small.png" }, written);

		BufferedImage small = ImageIO.read(new File(image2, "small.png"));
		assertEquals(10, small.getWidth());
		assertEquals(10, small.getHeight());
		// Red at the corner comes from the border ring covering the icon's green ring.
		assertEquals(RED, small.getRGB(0, 0));
		assertEquals(GREEN, small.getRGB(5, 5));
		// 边框按自身大小绘制，在小图上被裁掉
		assertEquals(GREEN, small.getRGB(9, 9));

		BufferedImage large = ImageIO.read(new File(image2, "large.png"));
		assertEquals(24, large.getWidth());
		assertEquals(24, large.getHeight());
		assertEquals(RED, large.getRGB(0, 0));
		// The border's last ring pixel is at 15, still inside the 24x24 icon.
		assertEquals(RED, large.getRGB(15, 15));
		assertEquals(BLUE, large.getRGB(5, 5));
		// 背景拉伸到图标大小
		assertEquals(BLUE, large.getRGB(20, 20));
		// Beyond the border's reach, the icon's own yellow ring is on top.
		assertEquals(YELLOW, large.getRGB(23, 23));
	}
}
