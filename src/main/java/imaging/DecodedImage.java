/*
 * Wraps a Decoder built over the given stream and fills the decoder's parameter set with format,
 * mode, an 8-bit depth and the given width and height; getInfo then returns that same parameter
 * set.
 */
package imaging;

import objects.BaseObject;
import objects.Info2;
import objects.Option;

import document.Session;
import content.Decoder;
import content.Image;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class DecodedImage implements Image
{
	public final Decoder decoder;
	
	public DecodedImage(
			final Session session,
			final ByteArrayInputStream in,
			final Option mode,
			final int width,
			final int height) throws IOException
	{
		// The decoder reads from the stream as given, so ImageLoader resets it to the start before
		// calling.
		this.decoder = new Decoder(session, in);
		final Info2 mParams = this.decoder.params;

		mParams.setString(Option.FORMAT_KEY, Option.FORMAT_NAME.value);
		mParams.setString(Option.FORMAT_TYPE_KEY, Option.FORMAT.value);
		mParams.setObject(Option.MODE_KEY, mode);
		
		// Depth is fixed at 8 whatever the source data holds.
		mParams.setInt(Option.BIT_DEPTH_KEY, 8);
		mParams.setInt(Option.WIDTH_KEY, width);
		mParams.setInt(Option.HEIGHT_KEY, height);

		mParams.setObject(Option.INPUT_KEY, Option.forName(Option.INPUT_TYPE.value));
		mParams.setObject(Option.INPUT_KEY,  Option.INPUT_TYPE);
	}
	
	@Override
	public final BaseObject getInfo()
	{
		return this.decoder.params;
	}
}
