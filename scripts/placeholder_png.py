#!/usr/bin/env python3
"""Writes small solid-colour placeholder PNGs: placeholder_png.py DIR NAME=RRGGBB[@WxH] ..."""
import os, struct, sys, zlib

def png(path, rgb, w, h):
    raw = b''.join(b'\x00' + bytes(rgb) * w for _ in range(h))
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))
    open(path, 'wb').write(data)

out = sys.argv[1]
os.makedirs(out, exist_ok=True)
for arg in sys.argv[2:]:
    name, spec = arg.split('=')
    colour, _, size = spec.partition('@')
    w, h = (int(v) for v in (size or '48x48').split('x'))
    png(os.path.join(out, name + '.png'), bytes.fromhex(colour), w, h)
