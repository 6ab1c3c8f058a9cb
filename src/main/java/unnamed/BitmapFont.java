/*
 * Draws text from one horizontal strip image of equally wide glyphs, where the glyph for the
 * character at position i of the character set sits in the i-th cell. Every width query is
 * fixed-width arithmetic. drawString first moves the anchor point to the top-left corner. It then
 * draws each character by clipping to one cell and shifting the whole strip so the right glyph
 * shows through. Last, it restores the caller's clip.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BitmapFont implements TextRenderer {
	private Image glyphImage;
	private String  glyphChars;
	private int glyphWidth;
	private int glyphHeight;
	
	private int clipX;
	private int clipY;
	private int clipWidth;
	private int clipHeight;
	
	public BitmapFont(Image img, String set) {
		glyphImage = img;
		glyphChars=set;
		
		// Integer division: a 100-pixel strip with a 10-character set gives 10-pixel glyphs, and
		// any leftover pixels are dropped.
		glyphWidth = glyphImage.getWidth() / glyphChars.length();
		glyphHeight = glyphImage.getHeight();
	}
	
	public final int charWidth(char c) {
		return glyphWidth;
	}
	
	public final int stringWidth(String s) {
		return glyphWidth * s.length();
	}
	
	public final int substringWidth(String s, int start, int length) {
		return glyphWidth * length;
	}
	
	public final int getHeight() {
		return glyphHeight;
	}
	
	public final void drawString(Graphics g,int x,int y,String s,int anchor) {
		int xPos = x;
		int yPos = y;
		
		// The anchor adjustments turn HCENTER or RIGHT and VCENTER or BOTTOM into a top-left
		// position, so the drawing loop only has to deal with one case.
		if ((anchor & Graphics.HCENTER) == Graphics.HCENTER) {
			xPos -= stringWidth(s)/2;
		} else if ((anchor & Graphics.RIGHT) == Graphics.RIGHT) {
			xPos -= stringWidth(s);
		}
	
		if ((anchor & Graphics.VCENTER) == Graphics.VCENTER) {
			yPos -= glyphHeight/2;
		} else if ((anchor & Graphics.BOTTOM) == Graphics.BOTTOM) {
			yPos -= glyphHeight;
		}
		
		// The caller's clip is saved so that each glyph's clip can be intersected with it and then
		// restored after the loop.
		clipX = g.getClipX();
		clipY = g.getClipY();
		clipWidth = g.getClipWidth();
		clipHeight = g.getClipHeight();
		
		for (int cIdx = 0; cIdx < s.length(); cIdx++) {
			char chr = s.charAt(cIdx);
			// A character missing from the set keeps index 0 and draws as the first glyph.
			int idx = 0;
			
			for (int glyph = 0; glyph < glyphChars.length(); glyph++) {
				if (glyphChars.charAt(glyph) == chr) {
					idx = glyph;
					break;
				}
			}
			
			// clip to the glyph cell, then shift the strip so the glyph lands in it
			g.setClip( Math.min( Math.max(clipX,xPos), clipX+clipWidth-1),
						Math.min( Math.max(clipY,yPos), clipY+clipHeight-1), 
						Math.min(glyphWidth,clipWidth-(Math.min( Math.max(clipX,xPos), clipX+clipWidth-1)-clipX) ), 
						Math.min(glyphHeight,clipHeight-(Math.min( Math.max(clipY,yPos), clipY+clipHeight-1)-clipY) ) );
			// With 10-pixel glyphs and idx 3, the strip starts 30 pixels left of xPos, so glyph 3
			// falls inside the clipped cell.
			g.drawImage(glyphImage,xPos-idx*glyphImage.getWidth()/glyphChars.length(),yPos,Graphics.LEFT|Graphics.TOP);
			xPos += glyphWidth;
		}
		
		g.setClip(clipX,clipY,clipWidth,clipHeight);
	}
}
