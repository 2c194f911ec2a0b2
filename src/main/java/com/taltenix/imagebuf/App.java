package com.taltenix.imagebuf;

import com.taltenix.imagebuf.util.NewImageUtils;

import java.io.File;
import java.io.IOException;

public class App {
	public static void main(String[] args) {
		System.out.println(System.getProperty("user.dir"));
		String path = System.getProperty("user.dir");

		File file0 = new File(path + File.separator + "image" + File.separator + "icon_background_01.png");
		File file2 = new File(path + File.separator + "image" + File.separator + "icon_border.png");

		// 替换的
		File file = new File(path + File.separator + "image");
		File[] files = file.listFiles();
		if (files == null) {
			System.out.println("图片目录不存在：" + file);
			return;
		}

		for (File file1 : files) {
			try {
				// 过滤隐藏文件
				if (!file1.isHidden()) {
					String imageFilePath = file1.getName();
					// Skips the overlay images and the other listed assets so they are not
					// composited themselves.
					if (imageFilePath.indexOf(".png") >= 0 && !imageFilePath.equals("icon_border.png")
							&& imageFilePath.indexOf("icon_background_") <= -1
							&& !imageFilePath.equals("portal_ring_inner_holo.png")
							&& imageFilePath.indexOf("icon_shortcut") <= -1 && !imageFilePath.equals("icon_mask.png")) {

						System.out.println(imageFilePath);
						NewImageUtils.composite(file1, file2,file0);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		System.out.println("图片已经处理完成");
	}

}
