/*
 * Builds layered PNG images with Java2D. composite draws the background stretched to the source's
 * size, then the source, then the border at the border's own size, all onto a new ARGB canvas. It
 * writes the result as PNG into "image2" under the working directory, keeping the input file name.
 * watermark draws an overlay onto a loaded image and returns it, and the private generateWaterFile
 * saves it. main chains these two.
 */
package com.taltenix.imagebuf.util;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class NewImageUtils {

	/**
	 * 说明：给图片添加水印
	 * 
	 * @param file
	 *            ：源图片
	 * @param waterFile
	 *            ：水印图片
	 * @param x
	 *            ：水印横坐标
	 * @param y
	 *            ：水印纵坐标
	 * @param alpha
	 *            ：透明度
	 * @return 添加水印后的图片
	 */
	public static BufferedImage watermark(File file, File waterFile, int x, int y, float alpha) throws IOException {
		// 1、源图片
		BufferedImage buffImg = ImageIO.read(file);
		
		BufferedImage waterImg = ImageIO.read(waterFile);

		// 2、得到画笔对象
		Graphics2D g2d = buffImg.createGraphics();
		
		// 5、设置透明度
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_ATOP, alpha));
		
		// 6、绘制水印图片
		g2d.drawImage(waterImg, x, y, waterImg.getWidth(), waterImg.getHeight(), null);
		// 8、释放资源
		g2d.dispose();
		
		return buffImg;
	}
	
	public static void composite(File file,File border,File background) throws IOException {
		
		String inputImgName =file.getName();

		BufferedImage sourceImg = ImageIO.read(file);
		// ImageIO.read returns null when no installed reader handles the file, so an unsupported
		// source fails here with its path.
		if (sourceImg == null) {
			throw new IOException("不支持的图片格式：" + file);
		}

		BufferedImage borderImg = ImageIO.read(border);
		
		BufferedImage backgroundImg = ImageIO.read(background);

		int width = sourceImg.getWidth();
		int height = sourceImg.getHeight();
		// The output has the source's dimensions, so a 96x96 source gives a 96x96 result whatever
		// the sizes of the background and border.
		BufferedImage target = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);

		Graphics2D g2d = target.createGraphics();
		
		// 绘制底层图片
		g2d.drawImage(backgroundImg,0,0, width,height, null);
		
		g2d.drawImage(sourceImg, 0, 0, width, height, null);

		// 绘制顶层图片
		g2d.drawImage(borderImg,0, 0, borderImg.getWidth(), borderImg.getHeight(), null);
		
		g2d.dispose();

		//获取输出路径
		String path = System.getProperty("user.dir")+File.separator+"image2"+File.separator;
		
		// getName holds no separator, so lastIndexOf returns -1 and substring(0) keeps the whole
		// name.
		String outputImgName =inputImgName.substring(inputImgName.lastIndexOf(File.separator)+1);
		//输出目录
		 new File(path).mkdir();
		
		File outputFile = new File(path+outputImgName);
		outputFile.createNewFile();
		boolean write = ImageIO.write(target, "png", outputFile);
		
		if(write) {
			System.out.println("成功了");
		}else {
			System.out.println("失败了");
		}

	}

	private void generateWaterFile(BufferedImage buffImg, String savePath) {
		try {
			// The image format comes from the text after the last dot, so "new.png" is written as
			// "png".
			ImageIO.write(buffImg, savePath.substring(savePath.lastIndexOf(".") + 1), new File(savePath));
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	public static void main(String[] args) throws IOException {
		// 1、源图片地址
		String sourceFilePath = "D://img//di.png";
		// 2、水印图片地址
		String waterFilePath = "D://img//ceng.png";
		// 3、目标图片地址
		String saveFilePath = "D://img//new.png";
		
		NewImageUtils newImageUtils = new NewImageUtils();
		// 4、调用方法
		BufferedImage buffImg = NewImageUtils.watermark(new File(sourceFilePath), new File(waterFilePath), 0, 0, 1.0f);
		// 5、生成图片
		newImageUtils.generateWaterFile(buffImg, saveFilePath);
	}

}
