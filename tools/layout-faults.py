#!/usr/bin/env python3
"""Lists layouts whose views have no order: a LinearLayout with no orientation, a view that fills a LinearLayout
ahead of others (or is 0 dp with no weight), and three or more views with no place in a frame, relative or
constraint layout. Usage: tools/layout-faults.py [src/main/res/layout/*.xml]"""
import glob
import sys
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
APP = '{http://schemas.android.com/apk/res-auto}'
RELATIVE_RULES = ('layout_below', 'layout_above', 'layout_alignParent', 'layout_align', 'layout_toLeftOf',
                  'layout_toRightOf', 'layout_toStartOf', 'layout_toEndOf', 'layout_center')


def kind(tag):
    name = tag.rsplit('.', 1)[-1]
    if name in ('CardView', 'MaterialCardView'):
        return 'FrameLayout'
    for k in ('ConstraintLayout', 'LinearLayoutCompat', 'LinearLayout', 'RelativeLayout', 'FrameLayout'):
        if name.endswith(k):
            return 'LinearLayout' if k == 'LinearLayoutCompat' else k
    if name in ('RadioGroup', 'TableLayout'):
        return 'Vertical' if name == 'TableLayout' else 'LinearLayout'
    return None


def shown(child):
    return child.get(A + 'visibility') not in ('gone',)


def placed(parent_kind, child):
    keys = list(child.attrib)
    if child.tag.rsplit('.', 1)[-1] in ('Barrier', 'Group', 'Guideline', 'Layer', 'Placeholder'):
        return True
    if parent_kind == 'FrameLayout':
        return any(k.startswith(A + 'layout_margin') or k == A + 'layout_gravity' for k in keys)
    if parent_kind == 'RelativeLayout':
        return any(k.startswith(A + r) for k in keys for r in RELATIVE_RULES)
    if parent_kind == 'ConstraintLayout':
        return any(k.startswith(APP + 'layout_constraint') for k in keys)
    return True


def label(child):
    return '%s#%s' % (child.tag.rsplit('.', 1)[-1], (child.get(A + 'id') or '').split('/')[-1])


def check(path):
    faults = []
    root = ET.parse(path).getroot()
    for parent in root.iter():
        k = kind(parent.tag)
        children = [c for c in parent if c.tag not in ('requestFocus', 'tag')]
        if k == 'LinearLayout':
            orientation = parent.get(A + 'orientation')
            if orientation is None and len(children) >= 2 and parent.tag != 'RadioGroup':
                faults.append('%s has no orientation (%d children)' % (label(parent), len(children)))
            size = A + ('layout_height' if orientation == 'vertical' or parent.tag == 'RadioGroup' and orientation is None else 'layout_width')
            for i, c in enumerate(children):
                if c.get(A + 'layout_weight'):
                    continue
                later = [d for d in children[i + 1:] if shown(d)]
                if c.get(size) in ('match_parent', 'fill_parent') and later and shown(c):
                    faults.append('%s fills %s ahead of %s' % (label(c), label(parent), label(later[0])))
                if c.get(size) == '0dp' and shown(c):
                    faults.append('%s is 0dp with no weight in %s' % (label(c), label(parent)))
        elif k in ('FrameLayout', 'RelativeLayout', 'ConstraintLayout'):
            flowed = {i for c in children if c.tag.endswith('Flow') for i in (c.get(APP + 'constraint_referenced_ids') or '').split(',')}
            loose = [c for c in children if shown(c) and not placed(k, c) and (c.get(A + 'id') or '').split('/')[-1] not in flowed]
            if len(loose) >= 3:
                faults.append('%s: %d views with no place (%s)' % (label(parent), len(loose), ', '.join(label(c) for c in loose)))
            if k == 'ConstraintLayout':
                for c in children:
                    for axis, sides in (('layout_width', ('Start', 'End', 'Left', 'Right')), ('layout_height', ('Top', 'Bottom'))):
                        if c.get(A + axis) == '0dp' and not any(k2.startswith(APP + 'layout_constraint' + s) for k2 in c.attrib for s in sides):
                            faults.append('%s is 0dp %s with no constraint that sizes it' % (label(c), axis[7:]))
    return faults


if __name__ == '__main__':
    paths = sys.argv[1:] or sorted(glob.glob('src/main/res/layout/*.xml'))
    count = 0
    for path in paths:
        for fault in check(path):
            count += 1
            print('%s: %s' % (path.rsplit('/', 1)[-1], fault))
    print('%d faults' % count, file=sys.stderr)
