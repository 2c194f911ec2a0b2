/*
 * Tests NewImageUtils: main composites a watermark onto a source under D:/img, and watermark
 * blends a second image at a given offset with a given opacity. The png helper builds test images
 * of one fill colour with a one-pixel ring of another.
 */
package com.taltenix.imagebuf.util;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NewImageUtilsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** 写一张 w x h 的 PNG：边框一圈为 ring，其余为 fill（ARGB）。 */
	public static File png(File dir, String name, int w, int h, int fill, int ring) throws IOException {
		// TYPE_INT_ARGB keeps the alpha of ring and fill, so a fully transparent ring survives the
		// PNG round trip.
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		for (int x = 0; x < w; x++) {
			for (int y = 0; y < h; y++) {
				img.setRGB(x, y, x == 0 || y == 0 || x == w - 1 || y == h - 1 ? ring : fill);
			}
		}
		File file = new File(dir, name);
		ImageIO.write(img, "png", file);
		return file;
	}

	@Test
	public void mainWritesWatermarkOverSourceIntoDImg() throws IOException {
		// 在 Linux 上 D://img 是工作目录下的相对目录 D:/img
		File drive = new File("D:");
		File dir = new File(drive, "img");
		dir.mkdirs();
		try {
			png(dir, "di.png", 6, 6, 0xff0000ff, 0xff0000ff);
			png(dir, "ceng.png", 3, 3, 0xffff0000, 0xffff0000);
			NewImageUtils.main(new String[0]);
			BufferedImage out = ImageIO.read(new File(dir, "new.png"));
			assertEquals(6, out.getWidth());
			assertEquals(0xffff0000, out.getRGB(0, 0));
			assertEquals(0xffff0000, out.getRGB(2, 2));
			assertEquals(0xff0000ff, out.getRGB(3, 3));
		} finally {
			// Files are removed before their folders, since File.delete fails on a non-empty
			// directory.
			for (String name : new String[] { "di.png", "ceng.png", "new.png" }) {
				new File(dir, name).delete();
			}
			dir.delete();
			drive.delete();
		}
	}

	@Test
	public void watermarkLandsAtXyBlendsByAlphaAndOnlyOverOpaqueSource() throws IOException {
		// 源图片：6x6，外圈透明，中间不透明蓝色；水印：3x3 红色，放在 (3,3)
		File source = png(tmp.getRoot(), "source.png", 6, 6, 0xff0000ff, 0x00000000);
		File water = png(tmp.getRoot(), "water.png", 3, 3, 0xffff0000, 0xffff0000);

		// Origin (3,3) with a 3x3 watermark covers pixels 3 to 5 on both axes, the source's
		// lower-right corner.
		BufferedImage out = NewImageUtils.watermark(source, water, 3, 3, 0.5f);

		assertEquals(0xff0000ff, out.getRGB(2, 2));
		// At half opacity red over blue gives about 128 in the red and blue channels; the
		// tolerance of 2 allows for rounding 127.5.
		int blended = out.getRGB(3, 3);
		assertEquals(0xff, blended >>> 24);
		assertEquals(128, (blended >> 16) & 0xff, 2);
		assertEquals(0, (blended >> 8) & 0xff);
		assertEquals(128, blended & 0xff, 2);
		// SRC_ATOP：源图片透明处不显示水印
		assertEquals(0, out.getRGB(5, 5) >>> 24);
	}
}
