/*
 * Draws one image inside the item's width and height. On each axis the image is either centred or,
 * when tiling is on for that axis, repeated edge to edge from the top-left. resetSize makes the
 * box exactly the image's size.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageWidget extends BaseItem
{
    private boolean tileX;
    private boolean tileY;
    private Image tileImage;
    
    public ImageWidget(Image image)
    {
        super(new Stage(false));
        this.tileImage = image;
        this.tileX = this.tileY = false;
    }
    
    public final void resetSize()
    {
        this.width = tileImage.getWidth();
        this.height = tileImage.getHeight();
    }

    protected final void paintContent(Graphics graphics, int offsetX, int offsetY)
    {
        int countX,startX;
        if(this.tileX){
            // One extra tile covers the remainder, so drawing may run past the box; for example,
            // width 50 with a 16-pixel image gives 4 tiles reaching 64.
            countX = this.width / tileImage.getWidth() + 1;
            startX = offsetX;
        } else {
            countX = 1;
            // The centring offset goes negative when the image is wider than the box; for example,
            // a box of 10 and an image of 30 start 10 pixels left of offsetX.
            startX = offsetX + (this.width - tileImage.getWidth())/2;
        }
        
        int countY,startY;
        if(this.tileY){
            countY = this.height / tileImage.getHeight() + 1;
            startY = offsetY;
        } else {
            countY = 1;
            startY = offsetY + (this.height - tileImage.getHeight())/2;
        }
        
        for(int i =0 ; i < countX; i++){
            for(int j = 0; j < countY; j++){
                graphics.drawImage(tileImage, startX + i*tileImage.getWidth(),startY+j*tileImage.getHeight(), Graphics.LEFT|Graphics.TOP);
            }
        }
    }
}
