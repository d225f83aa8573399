/*
 * Message holding a repeated list of CollectionUtils entries, written under field number 1. The
 * stream constructor reads entries and leftover fields until the input ends. Builder gathers lists
 * from other messages or streams and hands them over in buildPartial. Serialized size and the
 * initialized check are cached in fields on first use. DEFAULT_INSTANCE is the empty message that
 * mergeFrom skips.
 */
package proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ol.a_2;
import ol.c_2;
import ol.d_2;
import ol.e_2;
import ol.f_2;
import ol.h_2;
import ol.j_2;
import ol.q_2;
import ol.v_2;

public final class VideoViewPresenter extends h_2 implements q_2
{
	/**
	 * Runs the stream constructor. mergeFromStream calls that constructor directly instead.
	 */
	public static final ol.b_2 PARSER = new ol.b_2()
	{
		@Override
		public final Object a(d_2 input, f_2 extensionRegistry) throws j_2
		{
			return new VideoViewPresenter(input, extensionRegistry);
		}
	};

	public static final VideoViewPresenter DEFAULT_INSTANCE;
	
	public List<CollectionUtils> items;
	
    public final c_2 unknownFields;
    
    public VideoViewPresenter(d_2 input, f_2 extensionRegistry) throws j_2
    {
        items = Collections.emptyList();
		
        c_2.b_2 unknownFieldsOutput = new c_2.b_2();
        e_2 unknownFieldsCodedOutput = e_2.j(unknownFieldsOutput, 1);
        boolean done = false;
        // Bit 0 records that items was replaced by a fresh ArrayList. Repeated tag-10 entries then
        // share one list, and the finally block knows to wrap it.
        int mutableBits = 0;
        try
        {
			while (!done)
			{
				try
				{
					int tag = input.n();
					if (tag != 0)
					{
						// Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2). Each
						// occurrence appends one nested CollectionUtils entry.
						if (tag == 10)
						{
							if ((mutableBits & 0x1) != 1)
							{
								items = new ArrayList<>();
								mutableBits |= 0x1;
							}
							items.add(input.g(CollectionUtils.PARSER, extensionRegistry));
							continue;
						}
						// Other tags go to input.q with the leftover-field buffer. A false result
						// ends the loop, as a zero tag does.
						if (input.q(tag, unknownFieldsCodedOutput))
							continue;
					}
					done = true;
				}
				catch (j_2 exception)
				{
					// Attaching this partial message lets mergeFromStream still merge what was
					// read before the failure.
					exception.a = this;
					throw exception;
				}
				catch (IOException ioException)
				{
					// An IOException is turned into a j_2 that keeps its message and carries the
					// partial message.
					j_2 wrapped = new j_2(ioException.getMessage());
					wrapped.a = this;
					throw wrapped;
				}
			}
        }
        finally
        {
            // Runs even after a failure, so the partial message also gets an unmodifiable list and
            // its collected leftover fields.
            if ((mutableBits & 0x1) == 1)
                items = Collections.unmodifiableList(items);
			// An IOException here is swallowed, so the inner finally still assigns the final
			// unknownFields field.
			try {
				unknownFieldsCodedOutput.i();
			}
            catch (IOException ignored) {
			}
			finally {
				unknownFields = unknownFieldsOutput.h();
			}
        }
    }

    /**
     * Leaves items null. The static block sets it to an empty list for DEFAULT_INSTANCE.
     */
    public VideoViewPresenter()
    {
        unknownFields = c_2.a;
    }
    
    /**
     * items is filled in by buildPartial after this returns. unknownFields is read from the
     * builder's field a.
     */
    public VideoViewPresenter(h_2.b_2 builder)
    {
        super(0);
        unknownFields = builder.a;
    }
    
	public static final class Builder extends h_2.b_2 implements q_2
	{
        /**
         * Bit 0 set means items is this builder's own ArrayList and may be appended to. Clear
         * means it may be shared or unmodifiable, so it must be copied first.
         */
        public int bitField0;
        public List<CollectionUtils> items = Collections.emptyList();

        @Override
        public final ol.p_2 c()
        {
            // Throws v_2 when isInitialized reports false.
            VideoViewPresenter result = buildPartial();
            if (!result.isInitialized())
            {
                throw new v_2();
            }
            return result;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException
        {
            // buildPartial wraps this builder's list and clears bit 0. A later append on either
            // builder therefore copies first and leaves the other untouched.
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        /**
         * Behaves like o below: both merge a parsed stream into this builder and return it.
         */
        @Override
        public final a_2.a_3 h_4(d_2 input, f_2 extensionRegistry) throws IOException
        {
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        @Override
        public final h_2.b_2 j_5()
        {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final h_2.b_2 m(h_2 product)
        {
            mergeFrom((VideoViewPresenter) product);
            return this;
        }

        public final VideoViewPresenter buildPartial()
        {
            VideoViewPresenter result = new VideoViewPresenter(this);
            // Before the mutable list is handed to the result, it is wrapped and bit 0 is cleared.
            // The next mergeFrom then copies rather than changing the built message's list.
            if ((bitField0 & 1) == 1)
            {
                items = Collections.unmodifiableList(items);
                bitField0 = bitField0 & ~1;
            }
            result.items = items;
            return result;
        }

        @Override
        public final ol.p_2.a_2 o(d_2 input, f_2 extensionRegistry) throws IOException
        {
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        public final void mergeFrom(VideoViewPresenter product)
        {
            // Merging the default instance does nothing, not even the leftover-field step.
            if (product == VideoViewPresenter.DEFAULT_INSTANCE)
                return;
            if (!product.items.isEmpty())
            {
                // An empty builder list adopts the other list as is, with bit 0 clear. For
                // example, merging [x] then [y] makes a new list [x, y] and leaves the first
                // message's list unchanged.
                if (items.isEmpty())
                {
                    items = product.items;
                    bitField0 = bitField0 & ~1;
                }
                else
                {
                    if ((bitField0 & 1) != 1)
                    {
                        items = new ArrayList<>(items);
                        bitField0 = bitField0 | 1;
                    }
                    items.addAll(product.items);
                }
            }
            // Runs for every non-default product, even one with an empty list.
            a = a.b(product.unknownFields);
        }

        public final void mergeFromStream(d_2 input, f_2 extensionRegistry) throws IOException
        {
            VideoViewPresenter product = null;
            try
            {
                VideoViewPresenter.PARSER.getClass();
                product = new VideoViewPresenter(input, extensionRegistry);
            }
            catch (j_2 invalidProtocolBufferException)
            {
                // The partial message attached by the constructor is recovered, so the finally
                // block merges it before the exception propagates.
                product = (VideoViewPresenter) invalidProtocolBufferException.a;
                throw invalidProtocolBufferException;
            }
            finally
            {
                if (product != null)
                {
                    mergeFrom(product);
                }
            }
        }
    }

    @Override
    public final ol.p_2.a_2 b()
    {
        // Starts from an empty builder, which adopts this message's list until something is
        // appended.
        Builder builder = new Builder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final int a()
    {
        // -1 means not yet computed. After the first call, the cached value is returned without
        // walking items again.
        int result = memoizedSerializedSize;
        if (result != -1)
            return result;

        result = 0;
        for (int i = 0; i < items.size(); i++)
        {
            // Each entry adds the size e_2.d gives for field 1. The leftover fields' size is added
            // after the loop.
            result += e_2.d(1, items.get(i));
        }
        result += unknownFields.size();
        memoizedSerializedSize = result;
        return result;
    }

    @Override
    public final void e(e_2 output) throws IOException
    {
        // Computes and caches the size before the entries are written.
        a();
        for (int i = 0; i < items.size(); i++)
        {
            output.o(1, items.get(i));
        }
        output.r(unknownFields);
    }

    /**
     * -1 means unknown, 0 false, 1 true.
     */
    public byte memoizedIsInitialized = -1;
    
    @Override
    public final ol.p_2.a_2 f()
    {
        return new Builder();
    }

    @Override
    public final boolean isInitialized()
    {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;
        // No further check runs: the first call stores 1 and returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    public int memoizedSerializedSize = -1;
    
    static
    {
        // The no-argument constructor leaves items unset, so the empty list is assigned here.
        DEFAULT_INSTANCE = new VideoViewPresenter();
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }
}
