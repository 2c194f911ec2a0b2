/*
 * Scans the "image" folder under the working directory. Each visible PNG that is not one of the
 * excluded decoration files (border, backgrounds, shortcuts, mask, holo ring) is passed to
 * NewImageUtils.composite, which places it between a fixed background and a fixed border. An
 * IOException on one file is printed and the loop continues with the next file.
 */
package com.taltenix.imagebuf;

import com.taltenix.imagebuf.util.NewImageUtils;

import java.io.File;
import java.io.IOException;

public class App {
	public static void main(String[] args) {
		System.out.println(System.getProperty("user.dir"));
		String path = System.getProperty("user.dir");

		File backgroundFile = new File(path + File.separator + "image" + File.separator + "icon_background_01.png");
		File borderFile = new File(path + File.separator + "image" + File.separator + "icon_border.png");

		// 替换的
		File imageDir = new File(path + File.separator + "image");
		// listFiles returns null when the folder is missing or is not a directory, so the method
		// stops before looping.
		File[] files = imageDir.listFiles();
		if (files == null) {
			System.out.println("图片目录不存在：" + imageDir);
			return;
		}

		for (File imageFile : files) {
			try {
				// 过滤隐藏文件
				if (!imageFile.isHidden()) {
					String imageFileName = imageFile.getName();
					// The ".png" test matches anywhere in the name, not only at the end.
					if (imageFileName.indexOf(".png") >= 0 && !imageFileName.equals("icon_border.png")
							&& imageFileName.indexOf("icon_background_") <= -1
							&& !imageFileName.equals("portal_ring_inner_holo.png")
							&& imageFileName.indexOf("icon_shortcut") <= -1 && !imageFileName.equals("icon_mask.png")) {

						System.out.println(imageFileName);
						NewImageUtils.composite(imageFile, borderFile,backgroundFile);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		System.out.println("图片已经处理完成");
	}

}
