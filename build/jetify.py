#!/usr/bin/env python3
"""Rewrites android.support references in unpacked AAR classes to their AndroidX names (what Jetifier does in an
Android build). Some served AARs (SmartRefreshLayout's refresh-layout-kernel) are still built against the support
library. Usage: jetify.py <classes dir>"""
import os, struct, sys

MAP = [
    (b'android/support/annotation/', b'androidx/annotation/'),
    (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
    (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    (b'android/support/v4/content/ContextCompat', b'androidx/core/content/ContextCompat'),
    (b'android/support/media/ExifInterface', b'androidx/exifinterface/media/ExifInterface'),
    (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
    (b'android/support/v4/view/', b'androidx/core/view/'),
    (b'android/support/v4/widget/NestedScrollView', b'androidx/core/widget/NestedScrollView'),
    (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
    (b'android/support/v4/widget/ViewDragHelper', b'androidx/customview/widget/ViewDragHelper'),
    (b'android/support/v4/widget/CursorAdapter', b'androidx/cursoradapter/widget/CursorAdapter'),
    (b'android/support/v4/widget/SimpleCursorAdapter', b'androidx/cursoradapter/widget/SimpleCursorAdapter'),
]
# constant pool tag -> size of the entry after the tag (utf8 handled apart)
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def remap(s):
    for old, new in MAP:
        s = s.replace(old, new).replace(old.replace(b'/', b'.'), new.replace(b'/', b'.'))
    return s


def rewrite(data):
    count = struct.unpack('>H', data[8:10])[0]
    out = bytearray(data[:10])
    i, n = 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = remap(data[i + 3:i + 3 + ln])
            out += bytes([1]) + struct.pack('>H', len(s)) + s
            i += 3 + ln
        else:
            size = SIZES[tag]
            out += data[i:i + 1 + size]
            i += 1 + size
            if tag in (5, 6):
                n += 1
        n += 1
    out += data[i:]
    return bytes(out)


def main(root):
    done = 0
    for d, _, files in os.walk(root):
        for f in files:
            if not f.endswith('.class'):
                continue
            p = os.path.join(d, f)
            data = open(p, 'rb').read()
            if b'android/support/' not in data:
                continue
            new = rewrite(data)
            if new != data:
                open(p, 'wb').write(new)
                done += 1
    print('jetified %d classes' % done)


if __name__ == '__main__':
    main(sys.argv[1])
